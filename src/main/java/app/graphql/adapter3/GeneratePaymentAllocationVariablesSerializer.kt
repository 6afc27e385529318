package app.graphql.adapter3

import M4.C_2
import M4.b_2
import Q4.g_2
import app.payment.adapter.DeviceIdInputAdapter
import graphql.operations.GeneratePanMutation

/**
 * The GeneratePaymentAllocation variables serializer.
 */
object GeneratePaymentAllocationVariablesSerializer {
	/**
	 * Same shape as the credit serializer, but value.input is encoded by DeviceIdInputAdapter.
	 */
	fun serializeVariables(writer: g_2, value: GeneratePanMutation, customScalarAdapters: C_2, withDefaultValues: Boolean) {
		writer.N("input")
		b_2.d(DeviceIdInputAdapter).a(writer, customScalarAdapters, value.input)
	}
}
