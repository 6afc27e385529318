package app.banking

import M4.U_2

class CloseActionType {
	companion object {
		/**
		 * The three objects passed to b() are read when this value is first initialized.
		 */
		val type: U_2 =
				U_2.a_2(
						name = "CloseActionType",
				).b(
						listOf(
								AccessibilityInterfaceSchema.definition,
								ActionInterfaceType.type,
								IdentifiableInterfaceType.type,
						),
				).a()
	}
}
