package app.graphql.adapter3

import M4.C_2
import M4.b_2
import Q4.g_2
import app.payment.adapter.PaymentInputAdapter
import graphql.operations.AddCreditToSmartMeterMutation

/**
 * The AddCredit variables serializer.
 */
object AddCreditVariablesSerializer {
	/**
	 * Writes a single "input" variable, encoded by PaymentInputAdapter from value.input.
	 */
	fun serializeVariables(writer: g_2, value: AddCreditToSmartMeterMutation, customScalarAdapters: C_2, withDefaultValues: Boolean) {
		writer.N("input")
		b_2.d(PaymentInputAdapter).a(writer, customScalarAdapters, value.input)
	}
}
