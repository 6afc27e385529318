/*
 * Declares the flag keyed "backend_screen_list_filter_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object CyvoNexListFilterEnabledFlag : FeatureFlag("backend_screen_list_filter_enabled", defaultValue = false)
