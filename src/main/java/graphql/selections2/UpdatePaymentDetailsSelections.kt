package graphql.selections2

import M4.B_2
import M4.p_2
import M4.t
import M4.z_2
import app.schema.BooleanScalar
import app.schema.MutationType
import app.schema.UpdatePaymentDetailsType

object UpdatePaymentDetailsSelections {
    /**
     * The newPaymentDetails argument is bound to the operation's input variable, and only the
     * success flag is read back.
     */
    private val updatePaymentFields: List<z_2> = listOf(
        t.a_2(
            "updatePaymentDetails",
            UpdatePaymentDetailsType.updatePaymentDetailsType,
        )
            .b(
                listOf(
                    p_2.a_2(MutationType.newPaymentDetails)
                        .b(B_2("input"))
                        .a(),
                )
            )
            .e(listOf(
                t.a_2("success", BooleanScalar.booleanScalarType).c(),
            ))
            .c(),
    )

    fun getSelections(): List<z_2> = updatePaymentFields
}
