/*
 * Maps the default-payment-instruction query result to PaymentDetails. A present
 * defaultPaymentInstruction becomes NewZealandPaymentDetails, and a null one becomes
 * EmptyPaymentDetails. ApolloPaymentMethodService applies this to each cached response it watches.
 * The experimental time opt-in covers the Instant type of validFrom.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package mobile.kraken.payment

import app.billing.graphql.DefaultPaymentInstructionQuery

internal fun DefaultPaymentInstructionQuery.Data.toPaymentDetails(): PaymentDetails =
    this.mapPaymentDetails()

private fun DefaultPaymentInstructionQuery.Data.mapPaymentDetails(): PaymentDetails =
    this.defaultPaymentInstruction
        ?.let { deferredCommon ->
            deferredCommon.run {
                // run puts the instruction's fields in scope, so each argument reads the
                // same-named field. instructionType is the only field converted, and a null value
                // gives UNKNOWN.
                PaymentDetails.NewZealandPaymentDetails(
                    id = id,
                    validFrom = validFrom,
                    vendor = vendor,
                    instructionType = instructionType?.let(PaymentInstructionType::fromApiValue)
                        ?: PaymentInstructionType.UNKNOWN,
                    accountHolder = accountHolder,
                    status = status,
                    cardNumber = cardNumber,
                    cardPaymentNetwork = cardPaymentNetwork,
                    cardType = cardType,
                    cardExpiryMonth = cardExpiryMonth,
                    cardExpiryYear = cardExpiryYear,
                    maskedAccountIdentifier = maskedAccountIdentifier,
                    accountType = accountType,
                    bankCode = bankCode,
                    sortCode = sortCode,
                )
            }
        } ?: PaymentDetails.EmptyPaymentDetails
