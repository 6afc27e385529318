/*
 * Describes, as Apollo compiled selections, an account's payment schedules query in which every
 * filter comes from a variable. active, includeDormant and ledgerNumber are passed through as
 * variables, and first is fixed at 10. The fields of each schedule edge are not defined here; they
 * come from PaymentScheduleSelections.edgesFields, so a change there changes this query too. The
 * lists are built leaf-first because the object initializes them in declaration order.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.PaymentScheduleConnectionTypeConnection
import app.banking.QuerySchema
import app.banking.StringType
import graphql.selections.PaymentScheduleSelections

/**
 * Immutable selection lists, built once on first access of the object.
 */
object PaymentSchedulesFilteredQuerySelections {
    /**
     * The shared edge fields apply through a fragment whose only possible type is
     * PaymentScheduleConnectionTypeConnection. They are read only when the returned __typename
     * equals that name; any other typename leaves just __typename.
     */
    private val connectionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder(
                "PaymentScheduleConnectionTypeConnection",
                listOf("PaymentScheduleConnectionTypeConnection")
            ).selections(PaymentScheduleSelections.edgesFields).build()
        )

    /**
     * Four arguments are set here: three are bound to the variables active, includeDormant and
     * ledgerNumber, and first is the literal 10. The operation that uses these selections must
     * therefore declare all three variables as well as accountNumber.
     */
    private val paymentSchedulesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("paymentSchedules", PaymentScheduleConnectionTypeConnection.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(AccountFields.activePaymentSchedulesArgument).value(CompiledVariable("active")).build(),
                        CompiledArgument.Builder(AccountFields.firstPaymentSchedulesArgument).value(10).build(),
                        CompiledArgument.Builder(AccountFields.includeDormantPaymentSchedulesArgument).value(CompiledVariable("includeDormant")).build(),
                        CompiledArgument.Builder(AccountFields.ledgerNumberPaymentSchedulesArgument).value(CompiledVariable("ledgerNumber")).build()
                    )
                )
                .selections(connectionSelections)
                .build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Public root: the account chosen by accountNumber, with the payment schedules selection above
     * beneath it.
     */
    val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountFields.type)
                .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
                .selections(paymentSchedulesSelections)
                .build()
        )
}
