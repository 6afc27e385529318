package heatpump

/**
 * Arguments of the heat pump onboarding graph: the account and property the heat pump is set up for.
 */
typealias HeatpumpOnboardingMeterArgs = heatpumpdestinations.OnboardingNavArgs
