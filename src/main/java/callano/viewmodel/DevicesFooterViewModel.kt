package callano.viewmodel

import kotlinx.coroutines.flow.Flow
import account.model.Account
import android.annotation.SuppressLint
import app.analytics4.AnalyticsProvider
import app.devices2.Device
import app.energy3.InternalLink
import app.featureflags.FeatureFlagManager
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property3.Property
import app.property4.PropertyRepository
import app.fentania.repository2.KrakenProductRepository
import app.fentania.repository2.FentaNiaEligibilityRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import devices.quickaction.HasDevicesChecker
import devices.quickaction.ShowAddDeviceUseCase
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewModelFactory
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewState
import j5.o_2

@Stable
class DevicesFooterViewModel(
    private val account: Account,
    private val property: Property,
    private val devices: List<Device>,
    private val showQuickActions: Boolean,
    private val isNewOnboardingAllowed: Boolean,
    private val showAddDevice: ShowAddDeviceUseCase,
    private val showFentaNiaSolbeNiaUseCase: HasDevicesChecker,
    private val flexEligibilityRepository: FentaNiaEligibilityRepository,
    private val valuePropositionRepository: KrakenProductRepository,
    private val propertyRepository: PropertyRepository,
    private val devicesEvreLioViewModelFactory: DevicesEvreLioViewModelFactory,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger
) : ComposeViewModel<DevicesFooterViewModel.Event, DevicesFooterViewModel.State>() {

    sealed interface Button {
        data object AddDevice : Button
    }

    sealed class PropertySelectorState {
        data object Hidden : PropertySelectorState()
        data object NotApplicable : PropertySelectorState()
        data object Loading : PropertySelectorState()
        data object ShowSelector : PropertySelectorState()
    }

    sealed class NavigationState {
        data class ShowAddDevice(
            val selectedAccountNumber: String,
            val selectedProperty: String
        ) : NavigationState()

        data class OnOpenLink(val link: InternalLink) : NavigationState()
        data class ShowIneligibleToAddDevice(val selectedAccountNumber: String) : NavigationState()
        data class ShowDevicesEnableNotificationsPrompt(
            val selectedAccountNumber: String,
            val selectedProperty: String
        ) : NavigationState()
    }


    data class StaticPromoCard(
        val imageUrl: String,
        val title: String,
        val body: String,
        val ctaTitle: String,
        val ctaUrl: o_2
    )

    sealed interface Event {
        data class OnButtonTapped(val button: Button) : Event
        data object NavigationHandled : Event
        data object Refresh : Event
        data object EvreLioDismissed : Event
        data class PropertyClicked(val propertyId: String) : Event
        data class ConfirmPropertyClicked(val propertyId: String) : Event
        /**
         * The promo card's ctaUrl comes back unchanged in this event, so it shares the o_2 type
         * with StaticPromoCard.ctaUrl.
         */
        data class OnPromoCardCtaTapped(val url: o_2) : Event
    }

    sealed interface State {
        data object Loading : State

        /**
         * Loaded carries navigationState as a nullable field, so one State value can hold both
         * what to draw and a pending navigation.
         */
        data class Loaded(
            val buttons: List<Button>,
            val staticPromoCard: StaticPromoCard?,
            val propertySelectorState: PropertySelectorState,
            val evreLioState: DevicesEvreLioViewState,
            val navigationState: NavigationState?,
            val telnoNixFeatureFlagEnabled: Boolean,
        ) : State

        sealed class ErrorState : State {
            data object Unknown : ErrorState()
            data object NetworkError : ErrorState()
        }
    }

    /**
     * viewState passes every constructor value on to createViewState in the same positional order.
     * A new dependency has to be added here, in the constructor and in DefaultFactory, or it never
     * reaches the view state.
     */
    @SuppressLint("SupportAnnotationUsage")
    @Composable
    override fun viewState(events: Flow<Event>) = createViewState(
        events,
        account,
        property,
        devices,
        showQuickActions,
        isNewOnboardingAllowed,
        showAddDevice,
        showFentaNiaSolbeNiaUseCase,
        flexEligibilityRepository,
        valuePropositionRepository,
        propertyRepository,
        devicesEvreLioViewModelFactory,
        featureFlagManager,
        analyticsProvider,
        logger
    )

    /**
     * Callers get the ComposeViewModel<Event, State> contract rather than the concrete class, so
     * they depend only on Event and State.
     */
    interface Factory :
        ComposeViewModelFactory<Event, State> {
        fun create(
            account: Account,
            property: Property,
            devices: List<Device>,
            showQuickActions: Boolean,
            isNewOnboardingAllowed: Boolean,
        ): ComposeViewModel<Event, State>
    }

    /**
     * Holds the dependencies shared by every instance. Only the per-screen values (account,
     * property, devices and the two flags) vary between calls to create.
     */
    class DefaultFactory(
        private val showAddDevice: ShowAddDeviceUseCase,
        private val showFentaNiaSolbeNiaUseCase: HasDevicesChecker,
        private val flexEligibilityRepository: FentaNiaEligibilityRepository,
        private val valuePropositionRepository: KrakenProductRepository,
        private val propertyRepository: PropertyRepository,
        private val devicesEvreLioViewModelFactory: DevicesEvreLioViewModelFactory,
        private val featureFlagManager: FeatureFlagManager,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger
    ) : Factory {
        /**
         * Every argument is positional and must follow the constructor's order. showQuickActions
         * and isNewOnboardingAllowed are both Boolean, so swapping them still compiles but
         * silently flips both behaviours. The same holds for the two Booleans in viewState.
         */
        override fun create(
            account: Account,
            property: Property,
            devices: List<Device>,
            showQuickActions: Boolean,
            isNewOnboardingAllowed: Boolean,
        ): ComposeViewModel<Event, State> = DevicesFooterViewModel(
            account,
            property,
            devices,
            showQuickActions,
            isNewOnboardingAllowed,
            showAddDevice,
            showFentaNiaSolbeNiaUseCase,
            flexEligibilityRepository,
            valuePropositionRepository,
            propertyRepository,
            devicesEvreLioViewModelFactory,
            featureFlagManager,
            analyticsProvider,
            logger
        )
    }
}
