/*
 * Each addScheme call builds one field from a fresh SchemeBuilder and appends it, keeping call
 * order.
 */
package app.payments.config

import kraken.dashboard.config.BankFieldConfig

class SchemesBuilder {
    val schemes = mutableListOf<BankFieldConfig>()

    fun addScheme(block: SchemeBuilder.() -> Unit) {
        schemes += SchemeBuilder().apply(block).build()
    }
}
