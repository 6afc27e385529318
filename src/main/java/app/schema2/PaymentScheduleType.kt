package app.schema2

import M4.ObjectType

class PaymentScheduleType {
    companion object {
        /**
         * Created once in the companion; every reference sees the same instance.
         */
        val paymentScheduleType = ObjectType.Builder("PaymentSchedule").a()
    }
}
