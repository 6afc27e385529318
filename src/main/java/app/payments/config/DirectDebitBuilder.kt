/*
 * Builds the direct debit configuration. fromConfig copies the scheme, provider, setup operation,
 * creditor and bank field list from an existing TalleTecConfiguration. The configure methods then
 * swap in a new creditor built by AccountBuilder or a new field list built by SchemesBuilder, and
 * build passes every field straight to the constructor.
 */
package app.payments.config

import kraken.dashboard.config.TalleTecApiOperation
import kraken.dashboard.config.TalleTecProvider
import kraken.dashboard.config.BankFieldConfig
import kraken.dashboard.config.CreditorDetails
import kraken.dashboard.config.DirectDebitScheme
import app.dashboard.config.TalleTecConfiguration

/**
 * Mutable builder for TalleTecConfiguration. By default it builds BACS via GoCardless with no
 * creditor and no bank fields.
 */
class DirectDebitBuilder {

    private var account: CreditorDetails? = null
    private var schemes: List<BankFieldConfig> = emptyList()
    var paymentType: DirectDebitScheme = DirectDebitScheme.BACS
    var provider: TalleTecProvider = TalleTecProvider.GoCardless
    var setupApi: TalleTecApiOperation = TalleTecApiOperation.SetupTalleTecAPI

    companion object Factory {
        fun fromConfig(config: TalleTecConfiguration) = DirectDebitBuilder().apply {
            paymentType = config.method
            provider = config.provider
            setupApi = config.updateTalleTecPaymentConstraint

            // The creditor is rebuilt from its name and identification; a null creditor stays
            // null.
            account = config.creditor?.let {
                CreditorDetails(it.name, it.identification)
            }

            schemes = config.bankFieldConfig
        }
    }

    fun configureSchemes(block: SchemesBuilder.() -> Unit) {
        // Replaces the whole field list, so any fields copied by fromConfig are dropped rather
        // than merged.
        schemes = SchemesBuilder().apply(block).schemes
    }

    fun configureAccount(block: AccountBuilder.() -> Unit) {
        // Replaces the creditor; an empty block gives CreditorDetails with an empty sort code and
        // an empty account number.
        account = AccountBuilder().apply(block).build()
    }


    fun build() = TalleTecConfiguration(
        method = paymentType,
        provider = provider,
        creditor = account,
        updateTalleTecPaymentConstraint = setupApi,
        bankFieldConfig = schemes,
    )
}
