package onboarding

import faq.SmartDeviceEmailData
import property.EvreLioViewState

/**
 * Only Loading has a null evreLioState. Loaded and Error override it with a non-null
 * picker.
 */
internal sealed class StartScreenState(open val evreLioState: EvreLioViewState?) {
  data object Loading : StartScreenState(null)

  data class Loaded(
    override val evreLioState: EvreLioViewState,
    val setupState: ProvisioningDetails,
    val continueButtonEnabled: Boolean,
    val requiresEvreLio: Boolean,
    val navigationState: OnboardingDestination?,
  ) : StartScreenState(evreLioState)

  data class Error(
    override val evreLioState: EvreLioViewState,
    val emailData: SmartDeviceEmailData,
  ) : StartScreenState(evreLioState)
}
