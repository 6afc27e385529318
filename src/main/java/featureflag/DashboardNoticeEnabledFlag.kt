/*
 * Declares the feature flag keyed "dashboard_notice_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object DashboardNoticeEnabledFlag : FeatureFlag("dashboard_notice_enabled", defaultValue = false)
