/*
 * Declares the feature flag keyed "notifications_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object NotificationsEnabledFlag : FeatureFlag("notifications_enabled", defaultValue = false)
