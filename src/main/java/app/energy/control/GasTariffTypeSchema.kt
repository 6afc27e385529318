package app.energy.control

import M4.U_2

public class GasTariffTypeSchema {
    public companion object {
        /**
         * Lists TariffTypeSchema.schema, as PrepayTariffSchema does.
         */
        public val schema: M4.U_2 = U_2.a_2("GasTariffType").b(listOf(app.energy.control.TariffTypeSchema.schema))
                .a()
    }
}
