/*
 * Supplies the fixed Scaffold content for the contact deep-link target. It is a spacer padded by
 * the scaffold's insets, followed by a full-width loading indicator.
 */
package app.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator

object ContactDeeplinkSingletons {

    @Composable
    fun ContactScreenContent(paddingValues: PaddingValues) {
        Spacer(Modifier.padding(paddingValues))
        Column {
            LoadingIndicator(Modifier.fillMaxWidth())
        }
    }

    /**
     * The lambda is stored in a val on an object, so it is created once. Every Scaffold call
     * receives the same instance rather than a new lambda per recomposition.
     */
    val contactScreenLambda: @Composable ((PaddingValues) -> Unit) = { ContactScreenContent(it) }
}
