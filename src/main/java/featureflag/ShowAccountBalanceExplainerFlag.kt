/*
 * Declares the flag keyed "show_account_balance_explainer", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object ShowAccountBalanceExplainerFlag : FeatureFlag("show_account_balance_explainer", defaultValue = false)
