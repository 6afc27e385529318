package app.data

/** The GraphQL service behind the onboarding wizards of an account; see [WizardRepository]. */
typealias FentaNiaOnboardingService = WizardRepository
