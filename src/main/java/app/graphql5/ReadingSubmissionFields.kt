package app.graphql5

import app.graphql.types.BooleanSchema
import app.graphql.types.MutationSchema
import app.graphql.types.SubmitGasSelfReadingMutationSchema
import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2

/**
 * Selection for the gas self-reading mutation. The input is supplied under the name "input".
 */
object ReadingSubmissionFields {
    private val submittedFields: List<z_2> = listOf(
        t.a_2("submitted", v_2.b(BooleanSchema.type)).c(),
    )

    /**
     * From the mutation result, only the submitted flag is requested.
     */
    private val submitGasReadingFields: List<z_2> = listOf(
        t.a_2("submitGasSelfReading", v_2.b(SubmitGasSelfReadingMutationSchema.type))
            .b(listOf(p_2.a_2(MutationSchema.submitGasSelfReadingInput).b(B_2("input")).a()))
            .e(submittedFields)
            .c(),
    )

    /**
     * This is a getter, but it returns the same stored list on every access.
     */
    val selections: List<z_2> get() = submitGasReadingFields
}
