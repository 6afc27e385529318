package ledger

import ledger.model.LedgerType

/**
 * Ledger types that any market may hold beside its own: the account's main ledger and a debt
 * ledger. [ledger.service.KrakenLedgerCodeMapper] searches them after the market's own types.
 */
enum class StandardLedgerType(
    override val category: LedgerType.Category,
    override val kind: LedgerType.Kind = LedgerType.Kind.Standard,
    override val paymentMode: LedgerType.PaymentMode = LedgerType.PaymentMode.Postpaid,
) : LedgerType {
    Account(LedgerType.Category.Main),
    Debt(LedgerType.Category.Debt),
}
