/*
 * Provides a Compose view model that turns a flow of navigation actions into page state. It holds
 * its repositories, logger and factory as constructor dependencies and does no work of its own.
 * Each composition forwards them to a viewState overload along with the events.
 */
package agreement

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.navigation2.NavigationAction
import app.navigation2.PageState
import app.property5.PropertyMetersRepository
import kotlinx.coroutines.flow.Flow
import evrelio.EvreLioViewModel
import config.ConfigurationProvider

class BrisaTecListViewModel(
    private val accountRepository: AccountRepository,
    private val logger: AppLogger,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val meterRepository: PropertyMetersRepository,
    private val configuration: () -> ConfigurationProvider,
    private val brisaTecRepository: TariffRepository,
    private val evreLioViewModelFactory: EvreLioViewModel.Factory,
) : ComposeViewModel<NavigationAction, PageState>() {

    /**
     * The configuration() call yields a provider that is itself invoked. Only the brisaTec section
     * of that result is passed on, so the overload never sees the rest of the configuration.
     */
    @Composable
    override fun viewState(events: Flow<NavigationAction>): PageState {
        // The configuration provider is invoked on every composition, so brisaTecConfig
        // comes from the current provider rather than one captured at construction.
        return viewState(
            events,
            accountRepository,
            logger,
            krakenSelectionRepository,
            meterRepository,
            configuration()().brisaTec,
            brisaTecRepository,
            evreLioViewModelFactory,
        )
    }
}
