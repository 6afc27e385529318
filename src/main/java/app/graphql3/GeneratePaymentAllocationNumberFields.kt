/*
 * Compiled selection for the generatePaymentAllocationNumber mutation: the operation's input
 * variable goes in as the argument, and only the non-null pan string comes back.
 */
package app.graphql3

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import graphql.types.GeneratePaymentAllocationNumber
import graphql.types.Mutation
import graphql.types.StringScalar

object GeneratePaymentAllocationNumberFields {
    private val selections = listOf(
        CompiledField.Builder("pan", StringScalar.stringType.notNull()).build(),
    )

    /**
     * Unlike AddCreditToSmartMeterFields, the argument here is Mutation.secondMutationInput,
     * though the variable is also named input, so the operation must declare it under that name.
     */
    val selections2: List<CompiledSelection> = listOf(
        CompiledField.Builder("generatePaymentAllocationNumber", GeneratePaymentAllocationNumber.generatePaymentAllocationNumber)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.secondMutationInput)
                        .value(CompiledVariable("input")).build(),
                ),
            )
            .selections(selections)
            .build(),
    )
}
