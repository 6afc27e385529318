package graphql.types

import M4.N_2

class Meter {
    companion object {
        /**
         * ElectricityMeterType and GasMeterType both read this value as their first interface.
         */
        val meter = N_2.a_2("Meter").a()
    }
}
