package app.graphql3

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import graphql.types.GeneratePaymentAllocationNumber
import graphql.types.Mutation
import graphql.types.StringScalar

object GeneratePaymentAllocationNumberFields {
    private val selections = listOf(
        t.a_2("pan", v_2.b(StringScalar.stringType)).c(),
    )

    /**
     * Exposes generatePaymentAllocationNumber, passing Mutation.secondMutationInput as "input";
     * the only field read back is the pan string.
     */
    val selections2: List<z_2> = listOf(
        t.a_2("generatePaymentAllocationNumber", GeneratePaymentAllocationNumber.generatePaymentAllocationNumber)
            .b(
                listOf(
                    p_2.a_2(Mutation.secondMutationInput)
                        .b(B_2("input")).a(),
                ),
            )
            .e(selections)
            .c(),
    )
}
