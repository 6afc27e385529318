package app.energy

import M4.D_2

public class StringScalar {
    public companion object {
        /**
         * Same Kotlin type string as IdScalar; only the schema name differs.
         */
        public val stringScalar: D_2 = D_2("String", "kotlin.String")
    }
}
