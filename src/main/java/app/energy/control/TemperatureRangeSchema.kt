package app.energy.control

import M4.U_2

public class TemperatureRangeSchema {
    public companion object {
        /**
         * Name only. No key fields or interfaces are passed.
         */
        public val schema: M4.U_2 = U_2.a_2("TemperatureRange").a()
    }
}
