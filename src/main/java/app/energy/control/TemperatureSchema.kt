package app.energy.control

import M4.U_2

public class TemperatureSchema {
    public companion object {
        /**
         * Name only. It carries no key fields or interface list.
         */
        public val schema: M4.U_2 = U_2.a_2("Temperature").a()
    }
}
