package app.banking

import M4.N_2

class CommonSupplyPointInterface {
	companion object {
		/**
		 * Built once, on first access to the companion; every caller shares it.
		 */
		val type: N_2 = N_2.a_2("CommonSupplyPointInterface").a()
	}
}
