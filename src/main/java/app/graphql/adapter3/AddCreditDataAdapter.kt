package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.AddCreditToSmartMeterMutation

/**
 * The AddCredit data adapter.
 */
object AddCreditDataAdapter : a_2<AddCreditToSmartMeterMutation.Data> {
	override fun b(reader: f_2, customScalarAdapters: C_2): AddCreditToSmartMeterMutation.Data {
		var addCreditToSmartMeter: AddCreditToSmartMeterMutation.SmartMeterCredit? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// Unlike amount, this field has no fallback: if the key never arrives,
				// addCreditToSmartMeter stays null in the returned Data.
				0 -> addCreditToSmartMeter = b_2.b(b_2.d(CreditAmountAdapter)).b(reader, customScalarAdapters)
				else -> break
			}
		}

		return AddCreditToSmartMeterMutation.Data(addCreditToSmartMeter = addCreditToSmartMeter)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: AddCreditToSmartMeterMutation.Data) {
		writer.N("addCreditToSmartMeter")
		// Writes with the same key and nested adapter that b reads with.
		b_2.b(b_2.d(CreditAmountAdapter)).a(writer, customScalarAdapters, value.addCreditToSmartMeter)
	}

	private val RESPONSE_KEYS = listOf("addCreditToSmartMeter")
}
