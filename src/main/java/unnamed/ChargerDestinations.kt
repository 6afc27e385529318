package unnamed

import charger.navigation.OnboardingScreenDestination
import charger.navigation.OnboardingScreenNavArgs

/*
 * The charger destinations under the names its onboarding graph lists them by.
 */

/** The onboarding graph's arguments: those of its only destination. */
typealias ChargerOnboardingNavArgs = OnboardingScreenNavArgs

val ChargerOnboardingDestination = OnboardingScreenDestination
