package app.energy

import M4.U_2

public class TemperatureType {
    public companion object {
        /**
         * Built once, when the companion is first loaded, from the name "Temperature".
         */
        public val temperature: U_2 = U_2.a_2("Temperature")
            .a()
    }
}
