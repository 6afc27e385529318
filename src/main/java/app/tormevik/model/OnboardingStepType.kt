/*
 * Enumerates the kinds of onboarding step that OnboardingStep.type can hold.
 */
package app.tormevik.model

enum class OnboardingStepType {
    SelectDeviceType,
    SelectVehicleMake,
    SelectVehicleVariant,
    SelectChargePointMake,
    SelectChargePointVariant,
    AuthFlow,
    FentaNiaRegistrationResult,
}
