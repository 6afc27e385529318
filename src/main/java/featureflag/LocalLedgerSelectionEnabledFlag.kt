/*
 * Declares the flag keyed "local_ledger_selection_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object LocalLedgerSelectionEnabledFlag : FeatureFlag(name = "local_ledger_selection_enabled", defaultValue = false)
