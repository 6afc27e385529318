/*
 * Builds the selection for the updatePaymentDetails mutation field. It passes the operation's
 * input variable as the newPaymentDetails argument and reads back only a nullable success boolean.
 */
package graphql.selections2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.schema.BooleanScalar
import app.schema.MutationType
import app.schema.UpdatePaymentDetailsType

object UpdatePaymentDetailsSelections {
    /**
     * The argument is bound by variable name, so the mutation document must declare a variable
     * called input whose type the argument accepts.
     */
    private val updatePaymentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "updatePaymentDetails",
            UpdatePaymentDetailsType.updatePaymentDetailsType,
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(MutationType.newPaymentDetails)
                        .value(CompiledVariable("input"))
                        .build(),
                )
            )
            .selections(listOf(
                CompiledField.Builder("success", BooleanScalar.booleanScalarType).build(),
            ))
            .build(),
    )

    fun getSelections(): List<CompiledSelection> = updatePaymentFields
}
