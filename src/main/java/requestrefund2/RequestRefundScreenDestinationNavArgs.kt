package requestrefund2

import ledger.model.LedgerNumber

/** The refund request screen's argument: the ledger the refund is paid from. */
data class RequestRefundScreenDestinationNavArgs(
    val ledgerNumber: LedgerNumber,
)

/** The refund request graph's arguments: those of its start, the refund request screen. */
typealias RequestRefundNavArgs = RequestRefundScreenDestinationNavArgs
