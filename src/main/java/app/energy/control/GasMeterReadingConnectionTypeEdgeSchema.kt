package app.energy.control

import M4.U_2

public class GasMeterReadingConnectionTypeEdgeSchema {
    public companion object {
        /**
         * Built from its name alone, without key fields or interfaces.
         */
        public val schema: M4.U_2 = U_2.a_2("GasMeterReadingConnectionTypeEdge").a()
    }
}
