/*
 * Declares the flag keyed "devices_resumable_wizards_enabled", which defaults to true.
 */
package featureflag

import flags.FeatureFlag

object DevicesResumableWizardsEnabledFlag : FeatureFlag(name = "devices_resumable_wizards_enabled", defaultValue = true)
