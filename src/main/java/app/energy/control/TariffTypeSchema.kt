package app.energy.control

import com.apollographql.apollo.api.InterfaceType


public class TariffTypeSchema {
    public companion object {
        /**
         * Built with InterfaceType, not U_2. PrepayTariffSchema and GasTariffTypeSchema both list it.
         */
        public val schema: InterfaceType = InterfaceType.Builder("TariffType").build()
    }
}
