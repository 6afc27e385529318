/*
 * Describes one bank field for SchemesBuilder, which creates a new instance for each field.
 */
package app.payments.config

import app.directdebit.model.BankAccountField2
import app.reading.ExpectedReadingRange
import kraken.dashboard.config.BankFieldConfig

class SchemeBuilder {
    /**
     * Has no default value, so build throws UninitializedPropertyAccessException unless the block
     * sets type.
     */
    lateinit var type: BankAccountField2
    /**
     * These default bounds become fieldLengthConstraint unless the block sets its own range.
     */
    var range: ExpectedReadingRange = ExpectedReadingRange(0, 255)
    private var required = false

    fun markRequired() {
        required = true
    }

    fun build() = BankFieldConfig(
        type = type,
        fieldLengthConstraint = range,
        isRequired = required,
    )
}
