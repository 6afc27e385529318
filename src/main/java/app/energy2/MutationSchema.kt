package app.energy2

import M4.U_2
import M4.q_2

class MutationSchema {
    companion object MutationSchemaCompanion {
        /**
         * Every field from inputB to inputN is built from the same "input" key; only the property
         * name tells them apart.
         */
        val inputB: q_2 = q_2.a_2("input").a()
        val inputC: q_2 = q_2.a_2("input").a()
        val inputD: q_2 = q_2.a_2("input").a()
        val inputE: q_2 = q_2.a_2("input").a()
        val inputF: q_2 = q_2.a_2("input").a()
        val inputG: q_2 = q_2.a_2("input").a()
        val inputH: q_2 = q_2.a_2("input").a()
        val inputI: q_2 = q_2.a_2("input").a()
        val inputJ: q_2 = q_2.a_2("input").a()
        val inputK: q_2 = q_2.a_2("input").a()
        val inputL: q_2 = q_2.a_2("input").a()
        val inputM: q_2 = q_2.a_2("input").a()
        val inputN: q_2 = q_2.a_2("input").a()
        val mutationType: U_2 = U_2.a_2("Mutation").a()
    }
}
