/*
 * Models the current selection: nothing, a property identified by its postcode, or a ledger with a
 * content category. Because Selection is sealed, a when over it can cover every case without an
 * else branch.
 */
package app.navigation3

import ledger.model.LedgerType

sealed class Selection {
    data object NoSelection : Selection()

    /**
     * A property
     */
    data class PropertySelection(val postcode: String) : Selection()

    /**
     * A ledger; [ledger] may be null
     */
    data class LedgerSelection(
        val ledger: LedgerType?,
        val contentDescription: ContentType,
    ) : Selection() {
        sealed class ContentType {
            data object Electricity : ContentType()
            data object Gas : ContentType()
            data object Solar : ContentType()
            data object Unknown : ContentType()
        }
    }
}
