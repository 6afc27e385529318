/*
 * Declares the singleton flag oe_heatpump_onboarding_quick_action, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object OeHeatpumpOnboardingQuickActionFlag : FeatureFlag(flagId = "oe_heatpump_onboarding_quick_action", defaultValue = false)
