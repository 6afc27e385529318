package app.energy.control

import M4.N_2

public class TariffTypeSchema {
    public companion object {
        /**
         * Built with N_2, not U_2. PrepayTariffSchema and GasTariffTypeSchema both list it.
         */
        public val schema: M4.N_2 = N_2.a_2("TariffType").a()
    }
}
