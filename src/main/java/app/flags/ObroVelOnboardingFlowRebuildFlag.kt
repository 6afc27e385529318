/*
 * Declares the singleton flag oe_cad_onboarding_flow_rebuild, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object ObroVelOnboardingFlowRebuildFlag : FeatureFlag(flagId = "oe_cad_onboarding_flow_rebuild", defaultValue = false)
