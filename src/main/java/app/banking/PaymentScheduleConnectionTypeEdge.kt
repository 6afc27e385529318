package app.banking

import M4.U_2

class PaymentScheduleConnectionTypeEdge {
	companion object {
		/**
		 * Built once, on first access to the companion; every caller shares it.
		 */
		val type: U_2 = U_2.a_2("PaymentScheduleConnectionTypeEdge").a()
	}
}
