package onboarding

/**
 * How the in-home display is set up; its serial name is energy.octopus.cad.onboarding.OHMSetupMode.
 */
typealias OHMSetupMode = SetupMode
