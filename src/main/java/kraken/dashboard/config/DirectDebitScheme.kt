/*
 * The direct debit schemes that Country.toDirectDebitScheme maps each country onto.
 */
package kraken.dashboard.config

public enum class DirectDebitScheme {
    SEPA, BACS, BECS, ACH, KozaFurikae
}
