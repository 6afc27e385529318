/*
 * Models the vehicle selection screen as one of four states: loading, a loaded form, an error
 * holding email data, or completion holding OCPP credentials. The loaded form carries separate
 * state for the make and model fields and for the submit button, plus an optional navigation
 * target.
 */
package charger.onboarding

import app.credentials.OcppCredentials
import faq.SmartDeviceEmailData

sealed interface VehicleSelectionState {

    data object Loading : VehicleSelectionState

    /**
     * A null navigationState means no OpenCyvoNex target is set.
     */
    data class Loaded(
        val vehicleMake: FormSelectionState,
        val vehicleModel: FormSelectionState,
        val submitButton: SubmitButtonState,
        val navigationState: NavigationState?,
    ) : VehicleSelectionState {

        data class FormSelectionState(
            val value: String?,
            val isEnabled: Boolean,
            val isLoading: Boolean,
        )

        data class SubmitButtonState(
            val isEnabled: Boolean,
            val isLoading: Boolean,
        )
    }

    /**
     * It has one subtype, so a non-null navigationState is always an OpenCyvoNex carrying both a
     * wizard id and a step id.
     */
    sealed class NavigationState {
        data class OpenCyvoNex(val wizardId: String, val stepId: String) : NavigationState()
    }

    data class Error(
        val emailData: SmartDeviceEmailData
    ) : VehicleSelectionState

    data class Complete(
        val credentials: OcppCredentials
    ) : VehicleSelectionState
}
