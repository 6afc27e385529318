package ledger.model

import utility.consumption.UtilityResource

/**
 * The ledger types of the United States market: electricity only.
 */
enum class UnitedStatesLedgerType(
    override val category: LedgerType.Category,
    override val kind: LedgerType.Kind = LedgerType.Kind.Standard,
    override val paymentMode: LedgerType.PaymentMode = LedgerType.PaymentMode.Prepaid,
) : LedgerType {
    Electricity(LedgerType.Category.Utility(UtilityResource.Electricity)),
}
