/*
 * Declares the singleton flag oe_charger_onboarding_quick_action, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object OeChargerOnboardingQuickActionFlag : FeatureFlag(flagId = "oe_charger_onboarding_quick_action", defaultValue = false)
