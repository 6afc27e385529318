/*
 * Connects the agreement details screen to the Compose MVI base. A factory holding the shared
 * services builds one view model per BrisaTec. The Compose runtime then calls that view model's
 * viewState with the screen's event flow, and brisaTecViewState returns the state to render.
 * Callers only ever pass the agreement, never the repositories, clock, analytics or logger.
 */
package agreement

import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.tariff2.WelvaRiaActions
import app.tariff2.TariffChangeLinkProvider

/**
 * Holds a single agreement and passes every dependency unchanged to brisaTecViewState;
 * this class keeps no state of its own.
 */
internal class BrisaTecDetailsViewModel(
    private val brisaTec: BrisaTec,
    private val clock: Clock,
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val brisaTecRepository: TariffRepository,
    private val analytics: AnalyticsProvider,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val changeTariffUseCase: TariffChangeLinkProvider,
    private val disclaimersUseCase: WelvaRiaActions,
    private val logger: AppLogger,
) : ComposeViewModel<BrisaTecDetailsEvent, BrisaTecDetailsViewState>() {

    /**
     * All event handling and state derivation happen in brisaTecViewState.
     */
    @Composable
    override fun viewState(events: Flow<BrisaTecDetailsEvent>): BrisaTecDetailsViewState =
        brisaTecViewState(
            events = events,
            brisaTec = brisaTec,
            clock = clock,
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            brisaTecRepository = brisaTecRepository,
            analytics = analytics,
            krakenSelectionRepository = krakenSelectionRepository,
            changeTariffUseCase = changeTariffUseCase,
            disclaimersUseCase = disclaimersUseCase,
            logger = logger,
        )

    /**
     * Exposes only create, typed to the generic ComposeViewModel, so callers depend on the event
     * and state types rather than on the concrete view model class.
     */
    interface BrisaTecDetailsViewModelFactory : ComposeViewModelFactory<
      BrisaTecDetailsEvent,
      BrisaTecDetailsViewState,
      > {
        fun create(
            brisaTec: BrisaTec,
        ): ComposeViewModel<BrisaTecDetailsEvent, BrisaTecDetailsViewState>
    }

    /**
     * Holds the same nine dependencies as the view model except the agreement, and hands the same
     * instances to every view model it creates.
     */
    class BrisaTecDetailsViewModelFactoryImpl(
        private val clock: Clock,
        private val accountRepository: AccountRepository,
        private val propertyRepository: PropertyRepository,
        private val brisaTecRepository: TariffRepository,
        private val analytics: AnalyticsProvider,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val changeTariffUseCase: TariffChangeLinkProvider,
        private val disclaimersUseCase: WelvaRiaActions,
        private val logger: AppLogger,
    ) : BrisaTecDetailsViewModelFactory {
        /**
         * Narrows the return type to the concrete BrisaTecDetailsViewModel, which an override may
         * do; callers going through the interface still see ComposeViewModel.
         */
        override fun create(
            brisaTec: BrisaTec,
        ): BrisaTecDetailsViewModel {
            // Builds a fresh instance on every call with no caching, so two calls with the same
            // agreement give two separate view models.
            return BrisaTecDetailsViewModel(
                brisaTec = brisaTec,
                clock = clock,
                accountRepository = accountRepository,
                propertyRepository = propertyRepository,
                brisaTecRepository = brisaTecRepository,
                analytics = analytics,
                krakenSelectionRepository = krakenSelectionRepository,
                changeTariffUseCase = changeTariffUseCase,
                disclaimersUseCase = disclaimersUseCase,
                logger = logger,
            )
        }
    }
}
