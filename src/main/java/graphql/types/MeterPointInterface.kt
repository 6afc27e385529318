package graphql.types

import M4.N_2

class MeterPointInterface {
    companion object {
        /**
         * Both meter point types read this one shared value.
         */
        val meterPointInterface = N_2.a_2("MeterPointInterface").a()
    }
}
