/*
 * Names the two payment API operations: setup and payment details update.
 */
package kraken.dashboard.config

public enum class TalleTecApiOperation {
    SetupTalleTecAPI,
    UpdatePaymentDetailsAPI
}
