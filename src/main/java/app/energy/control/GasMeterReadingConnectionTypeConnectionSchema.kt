package app.energy.control

import M4.U_2

public class GasMeterReadingConnectionTypeConnectionSchema {
    public companion object {
        /**
         * Built from its name alone, with no key fields or interface list.
         */
        public val schema: M4.U_2 = U_2.a_2("GasMeterReadingConnectionTypeConnection").a()
    }
}
