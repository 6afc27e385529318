/*
 * Maps each Country to a BankDebitConfiguration by passing a per-country configurer to
 * createTalleTecConfig, which applies it to a new TalleTecConfigBuilder and then builds the
 * result. Each configurer sets a direct debit scheme and, for some countries, a provider, an API
 * operation or bank fields. Field lists are filled through BankFieldConfigListBuilder.addField,
 * and each field is shaped on a BankFieldConfigBuilder by a shared helper or an inline block.
 */
package app.payments.config

import app.directdebit.model.BankAccountField2 as BankAccountField
import app.dalvetia.Country
import kraken.dashboard.config.TalleTecApiOperation
import dashboard.config.BankDebitConfiguration
import kraken.dashboard.config.TalleTecProvider
import kraken.dashboard.config.BankFieldConfig
import kraken.dashboard.config.DirectDebitScheme

/**
 * The when has no else branch, so it compiles only while every Country value is matched; a new
 * country needs its own branch here.
 */
fun Country.talleTecConfigFor(): BankDebitConfiguration =
    when (this) {
        Country.GreatBritain -> createTalleTecConfig { bacsConfig(this) }
        Country.NewZealand -> createTalleTecConfig { becsConfig(this) }
        // Australia shares the BECS scheme with New Zealand but gets no bank fields.
        Country.Australia -> createTalleTecConfig { becsMinimalConfig(this) }
        Country.UnitedStates -> createTalleTecConfig { achConfig(this) }
        Country.Japan -> createTalleTecConfig { kozaFurikaeConfig(this) }
        Country.Germany, Country.Italy, Country.France -> createTalleTecConfig { sepaDebitConfig(this) }
        // Spain uses SEPA like the three countries above and also selects the
        // UpdatePaymentDetailsAPI operation.
        Country.Spain -> createTalleTecConfig { sepaUpdatePaymentConfig(this) }
    }

private fun sepaDebitConfig(builder: TalleTecConfigBuilder) {
    builder.apply {
        scheme(DirectDebitScheme.SEPA)
    }
}

private fun sepaUpdatePaymentConfig(builder: TalleTecConfigBuilder) {
    builder.apply {
        scheme(DirectDebitScheme.SEPA)
        apiOperation(TalleTecApiOperation.UpdatePaymentDetailsAPI)
    }
}

private fun bacsConfig(builder: TalleTecConfigBuilder) {
    builder.apply {
        scheme(DirectDebitScheme.BACS)
        provider(TalleTecProvider.GoCardless)
        bankFields { bacsFieldsConfig(this) }
    }
}

/**
 * Fields are added in call order: holder, account number, sort code.
 */
private fun bacsFieldsConfig(builder: BankFieldConfigListBuilder) {
    builder.apply {
        addField { accountHolderField(this) }
        addField { accountNumberField(this) }
        addField { sortCodeField(this) }
    }
}

/**
 * The BECS field list also uses this helper; IntRange is inclusive, so values of 1 to 60
 * characters fit.
 */
private fun accountHolderField(builder: BankFieldConfigBuilder) {
    builder.apply {
        type(
            BankAccountField.AccountHolder,
        )
        fieldLengthConstraint(
            IntRange(
                1,
                60,
            ),
        )
        markPreFill()
    }
}

/**
 * IntRange(8, 8) allows exactly 8 characters; only BACS uses this helper, while BECS sets its own
 * range of 1 to 7.
 */
private fun accountNumberField(builder: BankFieldConfigBuilder) {
    builder.apply {
        type(
            BankAccountField.AccountNumber,
        )
        fieldLengthConstraint(
            IntRange(
                8,
                8,
            ),
        )
        markPreFill()
    }
}

private fun sortCodeField(builder: BankFieldConfigBuilder) {
    builder.apply {
        type(
            BankAccountField.SortCode,
        )
        // Both ends of the range are 6, so exactly 6 characters fit.
        fieldLengthConstraint(
            IntRange(
                6,
                6,
            ),
        )
        markPreFill()
    }
}

private fun becsConfig(builder: TalleTecConfigBuilder) {
    builder.apply {
        scheme(DirectDebitScheme.BECS)
        bankFields {
            becsFieldsConfig(this)
        }
    }
}

private fun becsFieldsConfig(builder: BankFieldConfigListBuilder) {
    builder.apply {
        // The fields are added in this order: holder, bank code, branch code, account number, suffix.
        addField { accountHolderField(this) }
        // Bank code, branch code and suffix set only a type here, with no length range and no
        // pre-fill.
        addField { type(BankAccountField.BankCode) }
        addField { type(BankAccountField.BranchCode) }
        addField {
            type(BankAccountField.AccountNumber)
            fieldLengthConstraint(IntRange(1, 7))
        }
        addField { type(BankAccountField.Suffix) }
    }
}

private fun becsMinimalConfig(builder: TalleTecConfigBuilder) {
    builder.apply {
        scheme(DirectDebitScheme.BECS)
    }
}

private fun achConfig(builder: TalleTecConfigBuilder) {
    builder.apply {
        scheme(DirectDebitScheme.ACH)
    }
}

private fun kozaFurikaeConfig(builder: TalleTecConfigBuilder) {
    builder.apply {
        scheme(DirectDebitScheme.KozaFurikae)
    }
}

/**
 * Each call makes a new builder, so no settings carry over between countries.
 */
fun createTalleTecConfig(block: TalleTecConfigBuilder.() -> Unit): BankDebitConfiguration {
    return TalleTecConfigBuilder().apply(block).build()
}
