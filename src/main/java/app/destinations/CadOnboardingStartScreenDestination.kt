package app.destinations

/**
 * The start screen of the in-home display onboarding; its route is flapjack/o_e_c_a_d_onboarding_start_screen.
 */
typealias CadOnboardingStartScreenDestination = OBROVELOnboardingStartScreenDestination

typealias CadOnboardingStartScreenDestinationNavArgs = OBROVELOnboardingStartScreenDestinationNavArgs
