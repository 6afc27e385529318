package app.tormevik.model

/**
 * A resumable onboarding wizard as the device mappers receive it: the wizard and its steps.
 */
typealias DomainModel = FentaNiaOnboardingWizard
