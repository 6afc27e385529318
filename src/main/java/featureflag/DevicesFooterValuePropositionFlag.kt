/*
 * Declares the flag keyed "devices_footer_value_proposition", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object DevicesFooterValuePropositionFlag : FeatureFlag(name = "devices_footer_value_proposition", defaultValue = false)
