/*
 * Compiled selection for the addCreditToSmartMeter mutation, which passes the operation's input
 * variable as its argument and reads back only the amount.
 */
package app.graphql3

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import graphql.types.AddCreditToSmartMeter
import graphql.types.IntScalar
import graphql.types.Mutation

object AddCreditToSmartMeterFields {
    /**
     * amount is declared as a non-null Int, the single value read from the mutation.
     */
    private val selections = listOf(
        CompiledField.Builder("amount", IntScalar.intType.notNull()).build(),
    )

    /**
     * The argument is Mutation.mutationInput, bound to the variable named input.
     */
    val selections2: List<CompiledSelection> = listOf(
        CompiledField.Builder("addCreditToSmartMeter", AddCreditToSmartMeter.addCreditToSmartMeter)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.mutationInput)
                        .value(CompiledVariable("input")).build(),
                ),
            )
            .selections(selections)
            .build(),
    )
}
