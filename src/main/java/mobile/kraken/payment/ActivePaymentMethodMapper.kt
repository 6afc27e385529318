/*
 * Builds PaymentDetails from an account's payment-instructions query by copying the first ACTIVE
 * instruction into JapanPaymentDetails, or returning EmptyPaymentDetails when there is none.
 */
package mobile.kraken.payment

import app.graphql.operations.GetAccountPaymentInstructionsQuery

internal fun GetAccountPaymentInstructionsQuery.Data.toActivePaymentDetails(): PaymentDetails =
    this.mapActivePaymentDetails()

private fun GetAccountPaymentInstructionsQuery.Data.mapActivePaymentDetails(): PaymentDetails {
    // Null edges become null nodes, which fail the status check. A missing account, a missing edge
    // list or no ACTIVE node all return the empty result.
    val activeNode = this.account?.paymentInstructions?.edges
        ?.map { edge -> edge?.node }
        ?.firstOrNull { node -> node?.status == "ACTIVE" }
        ?: return PaymentDetails.EmptyPaymentDetails

    // A missing instructionType falls back to UNKNOWN. The other fields are copied as they are,
    // nulls included.
    return PaymentDetails.JapanPaymentDetails(
        accountHolder = activeNode.accountHolder,
        instructionType = activeNode.instructionType?.let(PaymentInstructionType::fromApiValue)
            ?: PaymentInstructionType.UNKNOWN,
        maskedAccountIdentifier = activeNode.maskedAccountIdentifier,
        cardExpiryMonth = activeNode.cardExpiryMonth,
        cardExpiryYear = activeNode.cardExpiryYear,
    )
}
