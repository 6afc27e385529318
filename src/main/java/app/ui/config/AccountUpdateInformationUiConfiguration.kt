package app.ui.config

/**
 * The configuration the flags DSL builds is the update-bank-details one: the same five flags in
 * the same order.
 */
typealias AccountUpdateInformationUiConfiguration = UpdateBankDetailsUiConfiguration
