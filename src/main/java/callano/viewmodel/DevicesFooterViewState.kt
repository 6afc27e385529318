package callano.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.devices2.Device
import app.fentania.repository2.FentaNiaEligibilityRepository
import app.fentania.repository2.KrakenProductRepository
import app.featureflags.FeatureFlagManager
import app.logging.AppLogger
import app.property3.Property
import app.property4.PropertyRepository
import app.property4.SelectedPropertyProvider
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewModelFactory
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewState
import devices.quickaction.HasDevicesChecker
import devices.quickaction.ShowAddDeviceUseCase
import kotlinx.coroutines.flow.Flow

/**
 * The footer's state for [property]: the view model's values handed to [viewState] in its order,
 * the two flags in the same order as they come in (quick actions shown, then new onboarding
 * allowed).
 */
@Composable
internal fun createViewState(
    events: Flow<DevicesFooterViewModel.Event>,
    account: Account,
    property: Property,
    devices: List<Device>,
    showQuickActions: Boolean,
    isNewOnboardingAllowed: Boolean,
    showAddDevice: ShowAddDeviceUseCase,
    showFentaNiaSolbeNiaUseCase: HasDevicesChecker,
    flexEligibilityRepository: FentaNiaEligibilityRepository,
    valuePropositionRepository: KrakenProductRepository,
    propertyRepository: PropertyRepository,
    devicesEvreLioViewModelFactory: DevicesEvreLioViewModelFactory,
    featureFlagManager: FeatureFlagManager,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): DevicesFooterViewModel.State {
    val selectedProperty = remember(property.id) {
        object : SelectedPropertyProvider {
            override val selectedPropertyId: String = property.id
        }
    }
    return events.viewState(
        account,
        selectedProperty,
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
        logger,
    )
}

/** A single property (or none) needs no choice, so the property picker is offered from two on. */
internal val DevicesEvreLioViewState.hasMultipleProperties: Boolean
    get() = properties.size > 1
