/*
 * Enumerates three account picker kinds; HomeUiConfiguration holds one as its value.
 */
package app.ui.config

enum class AccountPickerType {
    None,
    Property,
    Ledger
}
