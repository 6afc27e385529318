/*
 * Asks for the live payment adequacy of one account and reads only its recommended payment, split
 * into adjustment, ongoing and total amounts.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.IntType
import app.energy.control.LivePaymentAdequacyQueryTypeHolder
import app.energy.control.PaymentBreakdownType
import app.energy.control.QueryFields

object LivePaymentAdequacyQuery {
    /**
     * All three amounts are nullable Ints, and nothing here ties total to the other two, so read
     * total as returned rather than summing adjustment and ongoing.
     */
    private val recommendedPaymentAmountSelections = listOf(
        GraphQl.Field.FieldBuilder("adjustment", IntType.intType).build(),
        GraphQl.Field.FieldBuilder("ongoing", IntType.intType).build(),
        GraphQl.Field.FieldBuilder("total", IntType.intType).build(),
    )

    private val recommendedPaymentSelections = listOf(
        GraphQl.Field.FieldBuilder("recommendedPayment", PaymentBreakdownType.paymentBreakdownType)
            .selections(recommendedPaymentAmountSelections)
            .build(),
    )

    /**
     * The accountNumber variable is bound through QueryFields.accountNumber, and
     * recommendedPayment itself is nullable.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("livePaymentAdequacy", LivePaymentAdequacyQueryTypeHolder.livePaymentAdequacyQueryType)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.accountNumber).value(GraphQl.Argument("accountNumber")).build(),
                )
            )
            .selections(recommendedPaymentSelections)
            .build(),
    )
}

/*
livePaymentAdequacy(accountNumber: $accountNumber) {
      recommendedPayment {
        adjustment
        ongoing
        total
      }
    }
 */
