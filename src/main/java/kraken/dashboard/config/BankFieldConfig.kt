package kraken.dashboard.config

import app.directdebit.model.BankAccountField
import app.readings.ExpectedReadingRange

/**
 * When omitted, fieldLengthConstraint defaults to null and preFill defaults to true.
 */
public data class BankFieldConfig(
    val type: BankAccountField,
    val fieldLengthConstraint: ExpectedReadingRange? = null,
    val preFill: Boolean = true,
)
