/*
 * Holds five boolean flags that configure the bank details update UI.
 */
package app.ui.config

data class UpdateBankDetailsUiConfiguration(
    val showInfoPanel: Boolean,
    val showPrivacyNotice: Boolean,
    val showLegalNotice: Boolean,
    val summaryEnabled: Boolean,
    val showExplainer: Boolean
)
