/*
 * Declares the flag keyed "show_seasonal_dashboard_card", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ShowSeasonalDashboardCardFlag : FeatureFlag("show_seasonal_dashboard_card", defaultValue = false)
