package app.energy.control

import M4.U_2

public class GasMeterRegisterTypeSchema {
    public companion object {
        /**
         * Built from the type name alone, with no key fields.
         */
        public val schema: M4.U_2 = U_2.a_2("GasMeterRegisterType").a()
    }
}
