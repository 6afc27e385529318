package app.energy.control

import M4.U_2
import M4.q_2

class ElectricityMeterSchema {

  companion object {
    /**
     * Built from its name, the single key field "id", and the two values passed to b.
     */
    val electricityMeterType: U_2 = U_2.a_2("ElectricityMeterType")
      .c(listOf("id"))
      .b(listOf(MeterInterfaceHolder.meterInterface, Transaction.transaction))
      .a()

    val startAt: q_2 = q_2.a_2("startAt")
      .a()

    val grouping: q_2 = q_2.a_2("grouping")
      .a()

    val timezone: q_2 = q_2.a_2("timezone")
      .a()

    val before: q_2 = q_2.a_2("before")
      .a()

    val last: q_2 = q_2.a_2("last")
      .a()

    val first: q_2 = q_2.a_2("first")
      .a()

  }
}
