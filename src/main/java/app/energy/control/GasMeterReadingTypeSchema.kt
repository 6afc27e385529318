package app.energy.control

import M4.U_2

public class GasMeterReadingTypeSchema {
    public companion object {
        /**
         * Lists the meter reading interface. No key fields are passed.
         */
        public val schema: M4.U_2 = U_2.a_2("GasMeterReadingType").b(listOf(app.energy.control.MeterReadingInterfaceHolder.meterReadingInterface))
                .a()
    }
}
