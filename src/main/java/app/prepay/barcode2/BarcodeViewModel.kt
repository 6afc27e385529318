/*
 * Provides the view model for a barcode screen, with instances made only through
 * ViewModelFactoryImpl, which supplies the shared repositories and analytics plus a per-screen
 * device id. Compose state is produced by handing the incoming event flow and every dependency to
 * a package-level viewState function. The screen is Loading, Error or Loaded with a barcode string
 * and an optional pending Effect. Effects open a help link, and NavigationFinished is the event
 * paired with them.
 */
package app.prepay.barcode2

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.energy3.LinkResult
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.net.Uri
import app.pan.PanGenerator
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * The private constructor means callers must go through the factory.
 */
internal class BarcodeViewModel private constructor(
    private val deviceId: String,
    private val accountRepository: AccountRepository,
    private val panRepository: PanGenerator,
    private val analyticsProvider: AnalyticsProvider
) : ComposeViewModel<BarcodeViewModel.Event, BarcodeViewModel.ViewState>() {

    interface ViewModelFactory : ComposeViewModelFactory<Event, ViewState> {
        fun createViewModel(deviceId: String): BarcodeViewModel
    }

    class ViewModelFactoryImpl(
        private val accountRepository: AccountRepository,
        private val panRepository: PanGenerator,
        private val analyticsProvider: AnalyticsProvider
    ) : ViewModelFactory {
        override fun createViewModel(deviceId: String): BarcodeViewModel {
            return BarcodeViewModel(
                deviceId = deviceId,
                accountRepository = accountRepository,
                panRepository = panRepository,
                analyticsProvider = analyticsProvider
            )
        }
    }

    @Composable
    override fun viewState(events: Flow<Event>): ViewState {
        // The package-qualified name targets the top-level function, not this override.
        return app.prepay.barcode2.viewState(events, deviceId, accountRepository, panRepository, analyticsProvider)
    }

    sealed class ViewState {
        data object Loading: ViewState()
        data object Error: ViewState()
        data class Loaded(
            val barcode: String,
            val navigationState: Effect? = null
        ) : ViewState()
    }

    sealed class Event {
        data object Retry : Event()
        data object OnGuideClicked : Event()
        data object NavigationFinished : Event()
    }

    sealed class Effect {
        data class OpenLink(val barcodeLink: HelpLink): Effect()
    }

    sealed class HelpLink(val link: LinkResult) {
        /**
         * The help URI is parsed once, when this object is first accessed.
         */
        data object TopUpGuide : HelpLink(LinkResult(Uri.parse("https://supplier.example/help-and-faqs/articles/where-can-i-top-up-my-meter/")))
    }
}
