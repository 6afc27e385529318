/*
 * Holds the onboarding start screen's only argument, a propertyId that may be null.
 */
package app.destinations

data class OBROVELOnboardingStartScreenDestinationNavArgs(val propertyId: String?)
