/*
 * Shows a full-screen page made of a toolbar and an embedded WebView, with a loading indicator
 * layered behind them. A redirect can be captured only when the screen's continuationAction is a
 * WebRedirect.Capture; its continuationUri is then handed to the WebView. When that redirect is
 * captured, a ContinuationCaptured event goes to onAction. The event carries the captured URI and
 * the original continuationAction.
 */
package octopus.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cyvonex.CyvoNexViewModel.Event
import app.garrevia.RegularToolbar
import app.ui.actionrow.LoadingIndicator
import garrevia.domain.BackendAction.WebRedirect
import uri.Uri
import screenstate.WebViewScreenViewState

@Composable
fun WebViewScreen(
    screen: WebViewScreenViewState,
    showBackButton: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onAction: (Event) -> Unit,
) {
    // remember keeps this flag across recompositions, but it resets if the screen leaves
    // composition.
    var showLoadingIndicator by remember { mutableStateOf(true) }
    // Any other action type gives null, so the WebView gets no redirect client.
    val continuationUri: Uri? = (screen.continuationAction as? WebRedirect.Capture)?.continuationUri
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator is drawn first in the Box, so the Column sits above it. The indicator
        // shows through only while the WebView is still invisible.
        if (showLoadingIndicator) {
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RegularToolbar(showBackButton, onBack, onClose)
            AndroidWebViewWrapper(
                uri = screen.uri,
                continuationUri = continuationUri,
                userAgent = screen.userAgent,
                secureBrowsing = screen.secureBrowsing,
                onBack = { showLoadingIndicator = false },
                onRedirectCaptured = { capturedUri ->
                    onAction(
                        Event.ContinuationEvent.ContinuationCaptured(
                            capturedUri,
                            screen.continuationAction
                        )
                    )
                },
            )
        }
    }
}
