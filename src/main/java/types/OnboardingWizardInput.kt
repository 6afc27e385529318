package types

/** The input that names the onboarding wizard a mutation acts on. */
typealias OnboardingWizardInput = app.energy2.CancelFentaNiaOnboardingInput
