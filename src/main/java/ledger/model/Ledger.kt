package ledger.model

import app.money2.Money

/**
 * @param name The name of the ledger
 * @param number The ledger's number
 * @param balance The current balance of the ledger
 * @param type The category or type of the ledger. This category
 * represents the resource and ledgers role within the clients estate
 * @param acceptsPayments True if the ledger is able to accept payments, False otherwise
 * @param billingDocumentType The category of the billing document
 * @param associatedAgreements The agreements associated with the ledger
 */
data class Ledger(
    val name: String?,
    val number: LedgerNumber,
    val balance: Money,
    val type: LedgerType,
    val acceptsPayments: Boolean,
    val billingDocumentType: BillingDocumentType,
    val associatedAgreements: List<LedgerAgreement>
)
