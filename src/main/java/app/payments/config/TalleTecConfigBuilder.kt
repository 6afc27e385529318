package app.payments.config

import app.directdebit.model.BankAccountField2
import dashboard.config.BankDebitConfiguration
import kraken.dashboard.config.BankFieldConfig
import kraken.dashboard.config.DirectDebitScheme
import kraken.dashboard.config.TalleTecApiOperation
import kraken.dashboard.config.TalleTecProvider

/**
 * Builder for a country's [BankDebitConfiguration] (see createTalleTecConfig). A scheme must be set;
 * with nothing else set it has no known provider, uses SetupTalleTecAPI, no creditor and no bank fields.
 */
class TalleTecConfigBuilder {

    private var scheme: DirectDebitScheme? = null
    private var provider: TalleTecProvider = TalleTecProvider.Unknown
    private var apiOperation: TalleTecApiOperation = TalleTecApiOperation.SetupTalleTecAPI
    private var bankFields: List<BankFieldConfig> = emptyList()

    fun scheme(scheme: DirectDebitScheme) {
        this.scheme = scheme
    }

    fun provider(provider: TalleTecProvider) {
        this.provider = provider
    }

    fun apiOperation(apiOperation: TalleTecApiOperation) {
        this.apiOperation = apiOperation
    }

    /** Replaces the bank fields with those the block adds. */
    fun bankFields(block: BankFieldConfigListBuilder.() -> Unit) {
        bankFields = BankFieldConfigListBuilder().apply(block).fields.toList()
    }

    fun build(): BankDebitConfiguration = BankDebitConfiguration(
        method = requireNotNull(scheme) { "A direct debit scheme must be set." },
        provider = provider,
        creditor = null,
        updateTalleTecPaymentConstraint = apiOperation,
        bankFieldConfig = bankFields,
    )
}

class BankFieldConfigListBuilder {
    val fields = mutableListOf<BankFieldConfig>()

    /** Appends one field, in call order. */
    fun addField(block: BankFieldConfigBuilder.() -> Unit) {
        fields += BankFieldConfigBuilder().apply(block).build()
    }
}

/**
 * Builder for one [BankFieldConfig]; a type must be set. Prefill stays off until markPreFill is called.
 */
class BankFieldConfigBuilder {
    private var type: BankAccountField2? = null
    private var fieldLengthConstraint: IntRange? = null
    private var preFill = false

    fun type(type: BankAccountField2) {
        this.type = type
    }

    fun fieldLengthConstraint(range: IntRange) {
        fieldLengthConstraint = range
    }

    fun markPreFill() {
        preFill = true
    }

    fun build() = BankFieldConfig(
        type = requireNotNull(type) { "A bank field type must be set." },
        fieldLengthConstraint = fieldLengthConstraint,
        preFill = preFill,
    )
}
