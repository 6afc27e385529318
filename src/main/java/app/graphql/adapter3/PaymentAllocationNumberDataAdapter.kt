package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GeneratePanMutation

/**
 * The PaymentAllocationNumber data adapter.
 */
object PaymentAllocationNumberDataAdapter : a_2<GeneratePanMutation.Data> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GeneratePanMutation.Data {
		var generatePaymentAllocationNumber: GeneratePanMutation.GeneratePaymentAllocationNumber? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// If the key never arrives, generatePaymentAllocationNumber stays null; no
				// fallback applies here, unlike pan inside PanAdapter.
				0 -> generatePaymentAllocationNumber = b_2.b(b_2.d(PanAdapter)).b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GeneratePanMutation.Data(
			generatePaymentAllocationNumber = generatePaymentAllocationNumber
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GeneratePanMutation.Data) {
		writer.N("generatePaymentAllocationNumber")
		// The key written must match RESPONSE_KEYS so written Data can be read back by b.
		b_2.b(b_2.d(PanAdapter)).a(writer, customScalarAdapters, value.generatePaymentAllocationNumber)
	}

	private val RESPONSE_KEYS =
		listOf("generatePaymentAllocationNumber")
}
