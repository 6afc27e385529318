package app.energy.control

import M4.N_2

public class PropertyInterfaceSchema {
    public companion object {
        /**
         * Keyed by "id". PropertyTypeQueries lists this schema as its interface.
         */
        public val schema: M4.N_2 = N_2.a_2("PropertyInterface").b(listOf("id")).a()
    }
}
