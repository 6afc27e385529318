package app.energy

import M4.D_2

public class BooleanScalar {
    public companion object {
        /**
         * Maps the name "Boolean" to "kotlin.Boolean"; both are unchecked strings.
         */
        public val booleanScalar: D_2 = D_2("Boolean", "kotlin.Boolean")
    }
}
