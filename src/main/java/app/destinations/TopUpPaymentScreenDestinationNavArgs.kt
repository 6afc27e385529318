/*
 * Decoded top-up route arguments: meter may be null, but ledgerNumber is always required.
 */
package app.destinations

import ledger.model.LedgerNumber
import topup.TopupMeter

data class TopUpPaymentScreenDestinationNavArgs(
  val meter: TopupMeter?,
  val ledgerNumber: LedgerNumber,
)
