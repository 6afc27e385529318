/*
 * Builds the per-card view model that supplies state for FendaDex buttons. The factory
 * implementation holds the shared repositories, logger and flag manager, and each create call
 * pairs them with an account and property to make a new view model. The view model keeps no state
 * of its own: its viewState hands all inputs, including the currently selected kraken, to a
 * top-level composable viewState that produces one of the three FendaDexViewState variants.
 */
package app.fendadex

import account.model.Account
import androidx.compose.runtime.Composable
import app.energy.meter.FlowDirection
import app.energy3.InternalLink
import app.featureflags.FeatureFlagManager2
import repository.LedgerRepository
import app.logging.AppLogger
import app.kraken.selection.KrakenSelectionRepository
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property3.Property
import app.property5.PropertyMetersRepository
import kotlinx.coroutines.flow.Flow
import utility.consumption.UtilityResource
import fendadex.FendaDexRepository
import app.fendadex.FendaDexCardViewModel.FendaDexViewState

/**
 * Constructor values stay fixed for the life of the instance; utilityResource may be null and
 * meteredDirections may be empty, which is exactly how createForAccount builds it.
 */
class FendaDexCardViewModel(
    private val account: Account,
    private val property: Property,
    private val utilityResource: UtilityResource?,
    private val meteredDirections: Set<FlowDirection>,
    private val fendaDexRepository: FendaDexRepository,
    private val logger: AppLogger,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val ledgerRepository: LedgerRepository,
    private val meterRepository: PropertyMetersRepository
) : ComposeViewModel<Any, FendaDexViewState>() {

    /**
     * Delegates to the top-level composable overload by named arguments; the selected kraken is
     * fetched inside the composable body, so each run of this function reads it afresh instead of
     * capturing it at construction.
     */
    @Composable
    override fun viewState(events: Flow<Any>): FendaDexViewState = viewState(
        account = account,
        property = property,
        events = events,
        meteredDirections = meteredDirections,
        fendaDexRepository = fendaDexRepository,
        logger = logger,
        utilityResource = utilityResource,
        enabledKraken = krakenSelectionRepository.getSelectedKraken(),
        featureFlagManager = featureFlagManager,
        ledgerRepository = ledgerRepository,
        meterRepository = meterRepository
    )

    /**
     * Offers two entry points, one scoped to a utility and its metered directions and one scoped
     * to the whole account.
     */
    interface FendaDexCardViewModelFactory : ComposeViewModelFactory<Any, FendaDexViewState> {
        fun createForDirections(
            account: Account,
            property: Property,
            utilityResource: UtilityResource?,
            meteredDirections: Set<FlowDirection>
        ): ComposeViewModel<Any, FendaDexViewState>

        fun createForAccount(
            account: Account,
            property: Property
        ): ComposeViewModel<Any, FendaDexViewState>
    }

    /**
     * Holds only the collaborators shared across view models; every create call returns a new
     * FendaDexCardViewModel instance.
     */
    class FendaDexCardViewModelFactoryImpl(
        private val fendaDexRepository: FendaDexRepository,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val logger: AppLogger,
        private val featureFlagManager: FeatureFlagManager2,
        private val ledgerRepository: LedgerRepository,
        private val meterRepository: PropertyMetersRepository
    ) : FendaDexCardViewModelFactory {
        /**
         * Passes the caller's utility and directions straight through without checks, so an empty
         * direction set or a null utility is accepted as given.
         */
        override fun createForDirections(
            account: Account,
            property: Property,
            utilityResource: UtilityResource?,
            meteredDirections: Set<FlowDirection>
        ): ComposeViewModel<Any, FendaDexViewState> =
            FendaDexCardViewModel(
                account,
                property,
                utilityResource,
                meteredDirections,
                fendaDexRepository,
                logger,
                krakenSelectionRepository,
                featureFlagManager,
                ledgerRepository,
                meterRepository
            )

        /**
         * Uses the same wiring as createForDirections but always supplies a null utility and an
         * empty direction set.
         */
        override fun createForAccount(
            account: Account,
            property: Property
        ): ComposeViewModel<Any, FendaDexViewState> =
            FendaDexCardViewModel(
                account,
                property,
                null,
                emptySet(),
                fendaDexRepository,
                logger,
                krakenSelectionRepository,
                featureFlagManager,
                ledgerRepository,
                meterRepository
            )
    }

    /**
     * This is the closed set of outcomes from the top-level viewState, so a when over it needs no
     * else branch.
     */
    sealed interface FendaDexViewState {
        /**
         * This is the single-button case, but the button itself may be null, so consumers must
         * handle that even here.
         */
        class ShowButton(val button: FendaDexButton?) : FendaDexViewState
        /**
         * This is the multi-button case, and its list type allows it to be empty.
         */
        class ShowButtons(val buttons: List<FendaDexButton>) : FendaDexViewState
        object HideButtons : FendaDexViewState
    }

    /**
     * Pairs a utility with the in-app link its button opens; as a data class, equality is by
     * value.
     */
    data class FendaDexButton(
        val utilityResource: UtilityResource,
        val link: InternalLink
    )
}
