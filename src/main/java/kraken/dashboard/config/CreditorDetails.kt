/*
 * Immutable creditor name and identification strings, compared by value as a data class.
 */
package kraken.dashboard.config

public data class CreditorDetails(val name: String, val identification: String)
