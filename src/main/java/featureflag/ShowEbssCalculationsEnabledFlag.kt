/*
 * Declares the flag keyed "show_ebss_calculations_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ShowEbssCalculationsEnabledFlag : FeatureFlag("show_ebss_calculations_enabled", defaultValue = false)
