/*
 * Declares the flag keyed "dashboard_quick_actions_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object DashboardQuickActionsEnabledFlag : FeatureFlag(name = "dashboard_quick_actions_enabled", defaultValue = false)
