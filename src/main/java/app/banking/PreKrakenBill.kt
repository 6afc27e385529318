package app.banking

import M4.U_2
import M4.q_2

class PreKrakenBill {
	companion object {
		val type: U_2 =
				U_2.a_2(
						name = "PreKrakenBillType",
				).b(
						listOf(
								BillInterface.interfaceType,
						),
				).a()

		val firstField: q_2 = q_2.a_2("first").a()
	}
}
