/*
 * Declares the flag keyed "my_details_transfer_responsibility_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object MyDetailsTransferResponsibilityEnabledFlag : FeatureFlag(name = "my_details_transfer_responsibility_enabled", defaultValue = false)
