package app.energy.control

import M4.U_2

class ElectricityAgreementType {
	public companion object {
		/**
		 * Reading AgreementInterfaceDefinition.definition forces that companion to initialise
		 * first.
		 */
		public val definition: U_2 = U_2.a_2("ElectricityAgreementType")
		.b(
			listOf(AgreementInterfaceDefinition.definition)
		)
		.a()
	}
}
