package app.energy

import M4.U_2

public class ErcotMarketData {
    public companion object {
        /**
         * Built once from the name "ErcotMarketData", with nothing else passed.
         */
        public val ercotMarketData: U_2 = U_2.a_2("ErcotMarketData")
            .a()
    }
}
