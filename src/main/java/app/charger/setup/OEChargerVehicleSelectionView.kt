package app.charger.setup

import androidx.compose.runtime.Composable
import charger.onboarding.VehicleSelectionState
import faq.SmartDeviceEmailData

/**
 * The own-brand charger onboarding's vehicle selection step, as ChargerVehicleSelectionView shows
 * it; the handlers in the same order.
 */
@Composable
fun OEChargerVehicleSelectionView(
    viewState: VehicleSelectionState,
    onOpenVehicleMake: () -> Unit,
    onOpenVehicleVariant: () -> Unit,
    onRefreshWizard: () -> Unit,
    onSubmit: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    retryHandler: () -> Unit,
) = ChargerVehicleSelectionView(
    viewState,
    onOpenVehicleMake,
    onOpenVehicleVariant,
    onRefreshWizard,
    onSubmit,
    emailHandler,
    retryHandler,
)
