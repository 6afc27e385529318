package onboardingnavigation

/** The navigator of the heat pump onboarding graph, with its onboarding navigation actions. */
typealias DelegatingAppNavigator = app.navigation18.DelegatingAppNavigator
