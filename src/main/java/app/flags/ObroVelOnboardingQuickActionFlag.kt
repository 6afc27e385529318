/*
 * Declares the singleton flag oe_cad_onboarding_quick_action, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object ObroVelOnboardingQuickActionFlag : FeatureFlag(flagId = "oe_cad_onboarding_quick_action", defaultValue = false)
