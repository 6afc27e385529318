package app.energy.control

import M4.U_2

public class PrepayTariffSchema {
    public companion object {
        /**
         * Lists TariffTypeSchema.schema, which is read when this companion object initialises.
         */
        public val schema: M4.U_2 = U_2.a_2("PrepayTariff").b(listOf(app.energy.control.TariffTypeSchema.schema))
                .a()
    }
}
