/*
 * Pairs a device identifier with the WizardId of its onboarding wizard.
 */
package app.tormevik.model

data class DeviceWithOnboardingWizard(
    val deviceId: String,
    val onboardingWizard: WizardId
)
