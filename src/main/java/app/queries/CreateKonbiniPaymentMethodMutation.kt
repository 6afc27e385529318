/*
 * Describes the result shape of the createKonbiniPaymentMethod mutation, whose argument is taken
 * whole from the input operation variable. The result is a non-null field whose type is told apart
 * by __typename. The two fragments pick the fields to read for a successful creation or for an
 * error.
 */
package app.queries

import app.graphql.schema.CreateKonbiniPaymentMethodResponseType
import app.graphql.schema.MutationType
import app.graphql.schema.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object CreateKonbiniPaymentMethodMutation {
    private val referenceFields = listOf(
        CompiledField.Builder("reference", StringScalar.type.notNull()).build()
    )

    private val messageFields = listOf(
        CompiledField.Builder("message", StringScalar.type.notNull()).build()
    )

    /**
     * With a __typename of KonbiniPaymentMethodCreated only reference is added, and with
     * CommonError only message is added. Any other type keeps just __typename.
     */
    private val resultFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),

        CompiledFragment.Builder(
            "KonbiniPaymentMethodCreated",
            listOf("KonbiniPaymentMethodCreated"))
            .selections(referenceFields)
            .build(),

        // CommonError check
        CompiledFragment.Builder(
            "CommonError",
            listOf("CommonError"))
            .selections(messageFields)
            .build()
    )

    /**
     * This is declared last because it nests resultFields, which must already be initialized.
     */
    val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("createKonbiniPaymentMethod", CreateKonbiniPaymentMethodResponseType.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(MutationType.inputArgument)
                        .value(CompiledVariable("input"))
                        .build()
                )
            )
            .selections(resultFields)
            .build()
    )
}
