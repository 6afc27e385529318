/*
 * Provides two ready-made composable lambdas. Each shows only a loading state and handles no
 * events.
 */
package meterreading.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meterreading2.MeterEvent
import app.ui.actionrow.LoadingIndicator

object MeterReadingScreenLambdas {

    /**
     * Passes ignoreAction, so any event the loading screen emits is dropped.
     */
    val placeholderLambda: @Composable () -> Unit = {
        showLoadingScreen(onEvent = ::ignoreAction)
    }

    private fun ignoreAction(it: MeterEvent) {
        // Intentionally left blank!
    }

    /**
     * Fits the indicator into the area left after the scaffold's inner padding.
     */
    val innerPaddingLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        LoadingIndicator(Modifier.fillMaxSize().padding(innerPadding))
    }
}
