package app.energy.control

import M4.U_2

class ElectricityMeterReadingConnectionTypeEdge {
	public companion object {
		/**
		 * Built once, on first access to the companion, then reused.
		 */
		public val definition: U_2 =
				U_2.a_2("ElectricityMeterReadingConnectionTypeEdge")
		.a()
	}
}
