package heatpump.onboarding

/** The heat-pump onboarding start screen's view model: the property picker and start state, [OEHeatpumpOnboardingEvreLioViewModel]. */
internal typealias HeatpumpOnboardingStartViewModel = OEHeatpumpOnboardingEvreLioViewModel
