package unnamed

import app.destinations.OBROVELOnboardingStartScreenDestination

/**
 * The in-home display onboarding graph's other destination: the onboarding start screen
 * (flapjack/o_e_c_a_d_onboarding_start_screen), listed beside its start destination.
 */
val CadOnboardingSecondaryDestination = OBROVELOnboardingStartScreenDestination
