/*
 * Describes, as Apollo compiled selections, the unfiltered variant of the account's payment
 * schedules query. The arguments are literals: active is true, first is 10 and includeDormant is
 * false, and no ledgerNumber argument is sent. accountNumber is therefore the only variable. Each
 * schedule edge's fields come from PaymentScheduleSelections.edgesFields, and the lists are
 * declared leaf-first.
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
 * Immutable lists, initialized in declaration order on first access of the object.
 */
object PaymentSchedulesQuerySelections {
    /**
     * The shared edge fields are read only when __typename matches the single possible type
     * PaymentScheduleConnectionTypeConnection.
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
     * The literal values fix the filter. For example, a dormant schedule is excluded because
     * includeDormant is false, and at most ten schedules come back in any case.
     */
    private val paymentSchedulesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("paymentSchedules", PaymentScheduleConnectionTypeConnection.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(AccountFields.activePaymentSchedulesArgument).value(true).build(),
                        CompiledArgument.Builder(AccountFields.firstPaymentSchedulesArgument).value(10).build(),
                        CompiledArgument.Builder(AccountFields.includeDormantPaymentSchedulesArgument).value(false).build()
                    )
                )
                .selections(connectionSelections)
                .build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Public root selection: account by accountNumber, then the schedules list above.
     */
    val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountFields.type)
                .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
                .selections(paymentSchedulesSelections)
                .build()
        )
}
