package app.energy

import M4.N_2

public class PropertyInterface {
    public companion object {
        /**
         * PropertyType reads this value and lists the same "id".
         */
        public val propertyInterface: N_2 = N_2.a_2("PropertyInterface")
            .b(listOf("id"))
            .a()
    }
}
