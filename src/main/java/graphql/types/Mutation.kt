package graphql.types

import M4.q_2
import M4.U_2

class Mutation {
    companion object {
        /**
         * Both arguments carry the name "input" but come from separate builder calls.
         */
        val mutationInput = q_2.a_2("input").a()
        val secondMutationInput = q_2.a_2("input").a()
        /**
         * Built by name only; no arguments or interfaces are attached here.
         */
        val mutation = U_2.a_2("Mutation").a()
    }
}
