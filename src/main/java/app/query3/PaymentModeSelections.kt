package app.query3

import M4.t
import M4.v_2
import M4.z_2
import app.energy.control.PaymentMode
import app.energy.control.StringType

/**
 * Reused by the electricity and gas smart meter lists; an edit here reaches both.
 */
object PaymentModeSelections {
    val selections: List<z_2> = listOf(
        t.a_2("paymentMode", PaymentMode.descriptor).c(),
        t.a_2("deviceId", v_2.b(StringType.stringType)).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
}
