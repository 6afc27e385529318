package app.energy.control

import M4.U_2

public class PaymentScheduleTypeSchema {
    public companion object {
        /**
         * Keyed by "id", with no interface list passed.
         */
        public val schema: M4.U_2 = U_2.a_2("PaymentScheduleType").c(listOf("id")).a()
    }
}
