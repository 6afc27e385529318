package app.heatpump.destinations

/** The onboarding destination's arguments; see [heatpumpdestinations.OnboardingNavArgs]. */
typealias OnboardingArgs = heatpumpdestinations.OnboardingNavArgs
