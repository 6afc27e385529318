/*
 * Billing document categories for a ledger, with None as an explicit option.
 */
package ledger.model

enum class BillingDocumentType {
    Statement,
    Invoice,
    None
}
