/*
 * Defines a Compose view model for a charge history promo on one device. viewState passes the
 * device, the account number, the event flow, both repositories, the feature flag manager and the
 * logger to chargeHistoryViewState. Nested sealed types define the view states the screen can
 * show, the load states, a navigation state that holds an internal link, and the events the UI
 * sends. The factory holds the shared dependencies and builds a new view model for each device and
 * account number.
 */
package app.flex.device

import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.energy3.InternalLink
import app.featureflag.FeatureFlagManager2
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.FentaNiaChargeHistoryPromo
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.SetupRepository
import app.fentania.repository.SmartControlSessionsRepository
import kotlinx.coroutines.flow.Flow

class FlexDeviceChargeHistoryPromoViewModel(
    private val device: FentaNiaDevice,
    private val accountNumber: String,
    private val chargeHistoryPromoRepository: SetupRepository,
    private val chargeHistoryRepository: SmartControlSessionsRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val logger: AppLogger
) : ComposeViewModel<FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent, FlexDeviceChargeHistoryPromoViewModel.PromoViewState>() {

    @Composable
    override fun viewState(events: Flow<ChargeHistoryPromoEvent>): PromoViewState {
        return chargeHistoryViewState(
            device,
            accountNumber,
            events,
            chargeHistoryPromoRepository,
            chargeHistoryRepository,
            featureFlagManager,
            logger
        )
    }

    /**
     * Only PromoLoadedState carries data; the hidden, error and loading states are singletons
     * without a payload.
     */
    sealed interface PromoViewState {

        /**
         * navigationState is nullable, so a loaded promo can exist with no navigation pending.
         */
        data class PromoLoadedState(
            val navigationState: PromoNavigationState?,
            val promo: FentaNiaChargeHistoryPromo
        ) : PromoViewState

        data object PromoHiddenState : PromoViewState

        data object PromoErrorState : PromoViewState

        data object PromoLoadingViewState : PromoViewState
    }

    sealed interface PromoLoadState {
        data object PromoLoadingState : PromoLoadState

        data object PromoLoadSuccess : PromoLoadState

        /**
         * This is a plain class rather than a data class, so two failures compare by identity. The
         * throwable is private, so code outside cannot read it.
         */
        class PromoLoadFailure(
            private val e: Throwable
        ) : PromoLoadState
    }

    sealed class PromoNavigationState {
        data class OpenLinkState(
            val link: InternalLink
        ) : PromoNavigationState()
    }

    interface PromoViewModelFactory : ComposeViewModelFactory<ChargeHistoryPromoEvent, PromoViewState> {
        fun createViewModel(device: FentaNiaDevice, accountNumber: String): ComposeViewModel<ChargeHistoryPromoEvent, PromoViewState>
    }

    /**
     * Each createViewModel call returns a new instance that reuses this factory's repositories,
     * flag manager and logger.
     */
    class PromoViewModelFactoryImpl(
        private val chargeHistoryPromoRepository: SetupRepository,
        private val chargeHistoryRepository: SmartControlSessionsRepository,
        private val featureFlagManager: FeatureFlagManager2,
        private val logger: AppLogger
    ) : PromoViewModelFactory {
        override fun createViewModel(device: FentaNiaDevice, accountNumber: String): ComposeViewModel<ChargeHistoryPromoEvent, PromoViewState> {
            return FlexDeviceChargeHistoryPromoViewModel(device, accountNumber, chargeHistoryPromoRepository, chargeHistoryRepository, featureFlagManager, logger)
        }
    }

    sealed interface ChargeHistoryPromoEvent {

        /**
         * Carries an InternalLink, the same type that OpenLinkState holds.
         */
        data class CtaClickEvent(
            val link: InternalLink
        ) : ChargeHistoryPromoEvent

        data object RefreshEvent : ChargeHistoryPromoEvent

        data object NavigationHandledEvent : ChargeHistoryPromoEvent
    }
}
