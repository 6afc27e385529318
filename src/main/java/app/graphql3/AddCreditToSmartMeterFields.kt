package app.graphql3

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import graphql.types.AddCreditToSmartMeter
import graphql.types.IntScalar
import graphql.types.Mutation

object AddCreditToSmartMeterFields {
    private val selections = listOf(
        t.a_2("amount", v_2.b(IntScalar.intType)).c(),
    )

    /**
     * Exposes addCreditToSmartMeter with its mutation input bound to "input", selecting only the
     * amount field.
     */
    val selections2: List<z_2> = listOf(
        t.a_2("addCreditToSmartMeter", AddCreditToSmartMeter.addCreditToSmartMeter)
            .b(
                listOf(
                    p_2.a_2(Mutation.mutationInput)
                        .b(B_2("input")).a(),
                ),
            )
            .e(selections)
            .c(),
    )
}
