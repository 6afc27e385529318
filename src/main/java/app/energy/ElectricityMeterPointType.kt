package app.energy

import M4.U_2
import M4.q_2

public class ElectricityMeterPointType {
    public companion object {
        /**
         * Kept apart from the type below, whose list holds only "id".
         */
        internal val includeFutureActiveAgreementsField: q_2 =
            q_2.a_2("includeFutureActiveAgreements")
                .a()

        public val electricityMeterPointType: U_2 = U_2.a_2("ElectricityMeterPointType")
            .c(listOf("id"))
            .a()
    }
}
