/*
 * Declares the feature flag keyed "latest_news_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object LatestNewsEnabledFlag : FeatureFlag(name = "latest_news_enabled", defaultValue = false)
