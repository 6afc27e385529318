package app.banking

import M4.U_2

class PaymentScheduleType {
	companion object {
		/**
		 * Like PaymentInstructionType, this passes listOf("id") to c() before a().
		 */
		val type: U_2 = U_2.a_2("PaymentScheduleType").c(listOf("id")).a()
	}
}
