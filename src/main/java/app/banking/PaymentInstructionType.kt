package app.banking

import M4.U_2

class PaymentInstructionType {
	companion object {
		/**
		 * Unlike the plain types here, this one passes listOf("id") to c() before a().
		 */
		val type: U_2 = U_2.a_2("PaymentInstructionType").c(listOf("id")).a()
	}
}
