package heatpump.onboarding

/** The view state's name for the onboarding step, [OnboardingState]. */
internal typealias ChildViewState = OnboardingState

/** The provisioning screen's name for the onboarding step, [OnboardingState]. */
internal typealias OEHeatpumpOnboardingChildViewState = OnboardingState
