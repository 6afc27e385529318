package app.energy.control

import M4.U_2
import M4.q_2

class ElectricityMeterPointType {
	public companion object {
		public val idArg: q_2 =
				q_2.a_2("id")
			.a()

		public val includeInactiveArg: q_2 =
				q_2.a_2("includeInactive")
			.a()

		/**
		 * Uses the same name as includeInactiveArg but is a separate value.
		 */
		public val includeInactiveArgCopy: q_2 =
				q_2.a_2("includeInactive")
			.a()

		public val excludeFutureArg: q_2 =
				q_2.a_2("excludeFuture")
			.a()

		/**
		 * Reading MeterPointInterfaceHolder.definition forces that companion to initialise first.
		 */
		public val definition: U_2 = U_2.a_2("ElectricityMeterPointType")
			.c(
				listOf("id")
			)
			.b(
				listOf(MeterPointInterfaceHolder.definition)
			)
		.a()
	}
}
