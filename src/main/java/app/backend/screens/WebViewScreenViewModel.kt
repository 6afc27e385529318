/*
 * Adapts a WebViewScreen to the ComposeViewModel contract with Unit events. viewState builds the
 * state through rememberViewState from the screen, the app config fetcher and the feature flag
 * manager. The factory holds those two dependencies, so a caller supplies only the screen.
 */
package app.backend.screens

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import garrevia.domain.WebViewScreen
import featureflags.FeatureFlagManager2
import appconfig.AppConfigFetcher
import kotlinx.coroutines.flow.Flow
import screenstate.WebViewScreenViewModelState

class WebViewScreenViewModel(
    private val screen: WebViewScreen,
    private val appConfigFetcher: AppConfigFetcher,
    private val featureFlagManager: FeatureFlagManager2,
) : ComposeViewModel<Unit, WebViewScreenViewModelState>() {
    /**
     * The events flow is not read here, and the CyvoNex router passes an empty flow for web view
     * screens.
     */
    @Composable
    override fun viewState(events: Flow<Unit>): WebViewScreenViewModelState =
        rememberViewState(
            webViewScreen = screen,
            appConfigFetcher = appConfigFetcher,
            featureFlagManager = featureFlagManager,
        )

    interface ViewModelFactory {
        fun createViewModel(screen: WebViewScreen): ComposeViewModel<Unit, WebViewScreenViewModelState>
    }

    /**
     * Every view model this factory creates shares the same fetcher and flag manager instances,
     * while each call gets a new view model.
     */
    class WebViewScreenViewModelFactory(
        private val appConfigFetcher: AppConfigFetcher,
        private val featureFlagManager: FeatureFlagManager2,
    ) : ViewModelFactory {
        override fun createViewModel(screen: WebViewScreen): ComposeViewModel<Unit, WebViewScreenViewModelState> {
            return WebViewScreenViewModel(screen, appConfigFetcher, featureFlagManager)
        }
    }
}
