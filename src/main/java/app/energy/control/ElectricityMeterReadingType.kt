package app.energy.control

import M4.U_2

class ElectricityMeterReadingType {
	public companion object {
		/**
		 * Reading MeterReadingInterfaceHolder.definition forces that companion to initialise
		 * first.
		 */
		public val definition: U_2 = U_2.a_2("ElectricityMeterReadingType")
			.b(
				listOf(MeterReadingInterfaceHolder.definition)
			)
		.a()
	}
}
