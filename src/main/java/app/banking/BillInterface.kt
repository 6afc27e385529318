package app.banking

import M4.N_2
import M4.q_2

class BillInterface {
	companion object {
		val interfaceType: N_2 = N_2.a_2("BillInterface").a()

		/**
		 * PreKrakenBill declares its own "first" field in the same way.
		 */
		val firstField: q_2 = q_2.a_2("first").a()
	}
}
