/*
 * Builds the spin-the-wheel screen view model. A factory implementation holds the shared kraken
 * selection repository, logger and status use case and, on each call, combines them with an
 * account and utility. The resulting view model forwards the screen's FendaDexEvent flow and these
 * collaborators to a top-level composable viewState, which returns the FendaDexState to render.
 */
package app.fendadex

import account.model.Account
import androidx.compose.runtime.Composable
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow
import utility.consumption.UtilityResource
import fendadex.FendaDexStatusUseCase

/**
 * Screen-level view model bound to one account and one non-null utility. It turns
 * FendaDexEvent input into FendaDexState through the top-level viewState function.
 */
class FendaDexViewModel(
    private val account: Account,
    private val utilityResource: UtilityResource,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val logger: AppLogger,
    private val fendaDexStatusUseCase: FendaDexStatusUseCase
) : ComposeViewModel<FendaDexEvent, FendaDexState>() {

    /**
     * Named arguments map the repository and use case onto parameters called selectionRepository
     * and useCase; unlike the card view model, this passes the selection repository itself rather
     * than an already selected kraken.
     */
    @Composable
    override fun viewState(events: Flow<FendaDexEvent>): FendaDexState =
        viewState(
            events = events,
            account = account,
            utilityResource = utilityResource,
            selectionRepository = krakenSelectionRepository,
            logger = logger,
            useCase = fendaDexStatusUseCase
        )

    /**
     * This returns the concrete FendaDexViewModel type rather than the ComposeViewModel base.
     */
    interface Factory :
        ComposeViewModelFactory<FendaDexEvent, FendaDexState> {
        fun createForAccountAndUtility(
            account: Account,
            utilityResource: UtilityResource
        ): FendaDexViewModel
    }

    class FendaDexViewModelFactoryImpl(
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val logger: AppLogger,
        private val fendaDexStatusUseCase: FendaDexStatusUseCase
    ) : Factory {

        /**
         * Creates a fresh instance on every call, and the utility here must be non-null.
         */
        override fun createForAccountAndUtility(account: Account, utilityResource: UtilityResource): FendaDexViewModel =
            FendaDexViewModel(
                account = account,
                utilityResource = utilityResource,
                krakenSelectionRepository = krakenSelectionRepository,
                logger = logger,
                fendaDexStatusUseCase = fendaDexStatusUseCase
            )
    }
}
