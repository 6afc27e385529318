/*
 * Declares the singleton flag oe_heatpump_onboarding_flow_rebuild, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object OeHeatpumpOnboardingFlowRebuildFlag : FeatureFlag(flagId = "oe_heatpump_onboarding_flow_rebuild", defaultValue = false)
