package ledger.model

import utility.consumption.UtilityResource

/**
 * Gets the [UtilityResource] of a [LedgerType] in category [LedgerType.Category.Utility],
 * or null for any other category.
 */
fun LedgerType.getBillingDocumentCategory(): UtilityResource? = when (val category = category) {
    is LedgerType.Category.Utility -> category.resource
    else -> null
}
