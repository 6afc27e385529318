/*
 * Wraps the AccountPickerType chosen for the home UI, which may be None.
 */
package app.ui.config

data class HomeUiConfiguration(
    val accountPickerType: AccountPickerType
)
