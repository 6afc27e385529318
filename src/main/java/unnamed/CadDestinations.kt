package unnamed

import navigation4.OBROVELChangeWiFiScreenDestination
import navigation4.OBROVELChangeWiFiScreenDestinationNavArgs
import navigation4.OBROVELOnboardingScreenDestination
import navigation4.OBROVELOnboardingScreenDestinationNavArgs

/*
 * The in-home display destinations under the names its onboarding and Wi-Fi change graphs list
 * them by.
 */

/** The Wi-Fi change graph's arguments: those of its only destination. */
typealias CadChangeWiFiNavArgs = OBROVELChangeWiFiScreenDestinationNavArgs

val CadChangeWiFiDestination = OBROVELChangeWiFiScreenDestination

/** The onboarding graph's arguments: those of its start destination. */
typealias CadOnboardingNavArgs = OBROVELOnboardingScreenDestinationNavArgs

val CadOnboardingStartDestination = OBROVELOnboardingScreenDestination
