/*
 * Declares the feature flag keyed "multi_rate_chart_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object MultiRateChartEnabledFlag : FeatureFlag(name = "multi_rate_chart_enabled", defaultValue = false)
