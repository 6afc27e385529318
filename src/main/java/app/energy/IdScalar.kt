package app.energy

import M4.D_2

public class IdScalar {
    public companion object {
        /**
         * ID names kotlin.String, the same type string that StringScalar uses.
         */
        public val idScalar: D_2 = D_2("ID", "kotlin.String")
    }
}
