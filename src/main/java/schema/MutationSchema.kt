package schema

import M4.U_2
import M4.q_2

internal class MutationSchema {
    companion object {
        val bankDetailsSelection = q_2.a_2("bankDetails", ).a()

        val bankDetailsResult = q_2.a_2("bankDetails", ).a()
        /**
         * Mutation takes only a name; the bankDetails values are separate properties.
         */
        val mutationType = U_2.a_2(
            "Mutation",
        ).a()
    }
}
