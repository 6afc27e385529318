package app.energy

import M4.U_2
import M4.q_2

public class PropertyType {
    public companion object {
        internal val meterPointIdField: q_2 = q_2.a_2("meterPointId")
            .a()

        /**
         * Reads PropertyInterface.propertyInterface; meterPointIdField above is not passed into
         * this chain.
         */
        public val propertyType: U_2 = U_2.a_2("PropertyType")
            .c(listOf("id"))
            .b(listOf(PropertyInterface.propertyInterface))
            .a()
    }
}
