/*
 * Models the provisioning screen as either loading, or loaded with button enablement, EvreLio
 * state and optional navigation state.
 */
package heatpump.onboarding

import property.EvreLioViewState

sealed interface ProvisioningState {
    data object Loading : ProvisioningState

    data class Loaded(val continueButtonEnabled: Boolean,
                      val evreLioState: EvreLioViewState,
                      val navigationState: OnboardingAccountState?): ProvisioningState
}
