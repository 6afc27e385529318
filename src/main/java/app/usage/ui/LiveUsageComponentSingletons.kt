/*
 * Provides one shared lambda that shows a full-width loading indicator; it lives in an object, so
 * every use gets the same instance.
 */
package app.usage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator

internal object LiveUsageComponentSingletons {
    val usageComponentLambda: @Composable () -> Unit = { usageComponentContent() }

    @Composable
    private fun usageComponentContent() {
        LoadingIndicator(modifier = Modifier.fillMaxWidth())
    }
}
