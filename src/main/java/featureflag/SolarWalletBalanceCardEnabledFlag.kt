/*
 * Declares the flag keyed "solar_wallet_balance_card_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object SolarWalletBalanceCardEnabledFlag : FeatureFlag("solar_wallet_balance_card_enabled", defaultValue = false)
