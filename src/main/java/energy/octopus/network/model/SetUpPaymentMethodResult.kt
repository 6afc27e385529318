/*
 * Payment method setup outcome: singleton Success, or Failure carrying a message.
 */
package energy.octopus.network.model

sealed interface SetUpPaymentMethodResult {
    data object Success : SetUpPaymentMethodResult
    data class Failure(val message: String) : SetUpPaymentMethodResult
}
