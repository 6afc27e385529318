package ledger.model

import utility.consumption.UtilityResource

/** Same as [LedgerType.getBillingDocumentCategory], for callers that pass the type as an argument. */
fun getBillingDocumentCategory(ledgerType: LedgerType): UtilityResource? = ledgerType.getBillingDocumentCategory()
