package kraken.dashboard.config

import app.directdebit.model.BankAccountField2
import app.readings.ExpectedReadingRange

/**
 * When omitted, fieldLengthConstraint defaults to null and preFill defaults to true.
 */
public data class BankFieldConfig(
    val type: BankAccountField2,
    val fieldLengthConstraint: ExpectedReadingRange? = null,
    val preFill: Boolean = true,
    /** Set by the config builders' required(); false when omitted. */
    val isRequired: Boolean = false,
)
