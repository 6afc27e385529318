/*
 * Builds the view state for a web view screen inside Compose by combining the screen's uri and
 * continuation action with the configured user agent and the current value of a feature flag.
 * rememberViewState caches the user agent and collects the flag as Compose State. It then wraps
 * createViewState in derivedStateOf, so a change in the flag's value produces a new view state.
 */
package app.backend.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import garrevia.domain.WebViewScreen
import appconfig.AppConfigFetcher
import flags.FeatureFlagManager
import flagstate.collectAsState
import featureflag.SecureWebviewSettingsEnabledFlag
import screenstate.WebViewScreenViewState

@Composable
fun rememberViewState(
    webViewScreen: WebViewScreen,
    appConfigFetcher: AppConfigFetcher,
    featureFlagManager: FeatureFlagManager
): WebViewScreenViewState {
    // Keyed only on the fetcher instance, so the user agent is read once and later changes to
    // appConfigFetcher.userAgent are not seen until a different fetcher is passed.
    val userAgent = remember(appConfigFetcher) { appConfigFetcher.userAgent }
    val enhancedBrowsingEnabled = featureFlagManager.collectAsState(SecureWebviewSettingsEnabledFlag)
    return remember(userAgent, enhancedBrowsingEnabled) {
        // derivedStateOf records the State reads made inside its block, and createViewState reads
        // secureBrowsing.value there, which is what ties recomputation to flag changes.
        derivedStateOf {
            createViewState(
                webViewScreen = webViewScreen,
                secureBrowsing = enhancedBrowsingEnabled,
                userAgent = userAgent,
            )
        }
    }.value
}

private fun createViewState(
    webViewScreen: WebViewScreen,
    secureBrowsing: State<Boolean>,
    userAgent: String,
): WebViewScreenViewState {
    return WebViewScreenViewState(
        uri = webViewScreen.uri,
        userAgent = userAgent,
        continuationAction = webViewScreen.continuationAction,
        secureBrowsing = secureBrowsing.value,
    )
}
