/*
 * Declares the flag keyed "cagnotte_balance_card_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object CagnotteBalanceCardEnabledFlag : FeatureFlag("cagnotte_balance_card_enabled", defaultValue = false)
