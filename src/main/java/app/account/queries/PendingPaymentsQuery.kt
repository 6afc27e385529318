/*
 * Describes, as Apollo compiled selections, a query for the first five payments of an account
 * whose status argument is "PENDING". Each payment's node carries id, amount, paymentDate, status
 * and transactionType. There is no after argument and no pageInfo selection, so this query cannot
 * page past the first five. The lists are declared leaf-first so each one exists before its parent
 * reads it.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.AccountPaymentConnectionTypeConnection
import app.banking.AccountPaymentConnectionTypeEdge
import app.banking.AccountPaymentStatusOptions
import app.banking.AccountPaymentTransactionTypeChoices
import app.banking.AccountPaymentType
import app.banking.BigIntScalar
import app.banking.DateScalar
import app.banking.IdType
import app.banking.QuerySchema
import app.banking.StringType

/**
 * Immutable selection lists, built once in declaration order.
 */
object PendingPaymentsQuerySelections {
    /**
     * id, amount and paymentDate are declared non-null, so each returned node must carry them.
     * status and transactionType are nullable. amount uses the BigInt scalar rather than Int.
     */
    private val paymentFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("amount", BigIntScalar.type.notNull()).build(),
            CompiledField.Builder("paymentDate", DateScalar.type.notNull()).build(),
            CompiledField.Builder("status", AccountPaymentStatusOptions.type).build(),
            CompiledField.Builder("transactionType", AccountPaymentTransactionTypeChoices.type).build()
        )

    /**
     * Each edge's node is an AccountPaymentType with the payment fields above.
     */
    private val nodeSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder("node", AccountPaymentType.type).selections(paymentFields).build())

    /**
     * A non-null edges list whose items may be null, and each item holds one node.
     */
    private val edgesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", AccountPaymentConnectionTypeEdge.type.list().notNull())
                .selections(nodeSelections)
                .build()
        )

    /**
     * Both arguments are literals: first is 5 and status is the string "PENDING". This query takes
     * no cursor, so a sixth pending payment would never be fetched by it.
     */
    private val paymentsSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("payments", AccountPaymentConnectionTypeConnection.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(AccountFields.firstPaymentsArgument).value(5).build(),
                        CompiledArgument.Builder(AccountFields.statusPaymentsArgument).value("PENDING").build()
                    )
                )
                .selections(edgesSelections)
                .build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Public root: account selected by the accountNumber variable, with the payments selection
     * above.
     */
    val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountFields.type)
                .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
                .selections(paymentsSelections)
                .build()
        )
}
