/*
 * Declares the flag keyed "smart_flex_notifications_opt_in_screen_enabled", which defaults to
 * false.
 */
package featureflag

import flags.FeatureFlag

object FentaNiaNotificationsOptInScreenEnabledFlag : FeatureFlag("smart_flex_notifications_opt_in_screen_enabled", defaultValue = false)
