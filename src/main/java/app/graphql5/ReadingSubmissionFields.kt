/*
 * Describes a mutation that submits a gas self reading from a single input variable and selects
 * only the non-null submitted flag from the result.
 */
package app.graphql5

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.graphql.types.BooleanSchema
import app.graphql.types.MutationSchema
import app.graphql.types.SubmitGasSelfReadingMutationSchema

object ReadingSubmissionFields {
    private val submittedFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("submitted", BooleanSchema.type.notNull()).build(),
    )

    private val submitGasReadingFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("submitGasSelfReading", SubmitGasSelfReadingMutationSchema.type.notNull())
            .arguments(listOf(CompiledArgument.Builder(MutationSchema.submitGasSelfReadingInput).value(CompiledVariable("input")).build()))
            .selections(submittedFields)
            .build(),
    )

    /**
     * A getter returning the same list on each read. Operations built on it must define the input
     * variable.
     */
    val selections: List<CompiledSelection> get() = submitGasReadingFields
}
