package ledger.model

import utility.consumption.UtilityResource

/**
 * The [UtilityResource] a ledger of this type bills for, or null when it is not a utility ledger.
 */
val LedgerType.billingDocumentCategory: UtilityResource?
    get() = getBillingDocumentCategory()
