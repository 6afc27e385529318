package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GeneratePanMutation

/**
 * The Pan adapter.
 */
object PanAdapter : a_2<GeneratePanMutation.GeneratePaymentAllocationNumber> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GeneratePanMutation.GeneratePaymentAllocationNumber {
		var pan: kotlin.String? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// Branch 0 is "pan", the only entry in RESPONSE_KEYS.
				0 -> pan = b_2.a.b(reader, customScalarAdapters)
				else -> break
			}
		}
		// pan is required: a response lacking it reaches the fallback call with key "pan" rather
		// than yielding null.
		return GeneratePanMutation.GeneratePaymentAllocationNumber(
			pan = pan ?: M4.f_2.a(reader, "pan")
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GeneratePanMutation.GeneratePaymentAllocationNumber) {
		writer.N("pan")
		b_2.a.a(writer, customScalarAdapters, value.pan)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"pan"
	)
}
