package account.picker

import account.model.Account
import ledger.model.LedgerType

/**
 * Model class to hold account item model for ledger picker
 */
data class LedgerPickerAccount(
    val account: Account,
    val address: String,
    val options: List<Option>,
) {
    /**
     * Each option carries its own account, property id and ledger type.
     */
    data class Option(
        val title: String,
        val account: Account,
        val propertyId: String,
        val ledgerType: LedgerType,
    )
}
