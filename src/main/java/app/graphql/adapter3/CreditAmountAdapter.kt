package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.AddCreditToSmartMeterMutation

/**
 * The CreditAmount adapter.
 */
object CreditAmountAdapter : a_2<AddCreditToSmartMeterMutation.SmartMeterCredit> {
	/**
	 * Reads until the key loop ends; "amount" is required, so a response without it reaches the
	 * fallback call with that key instead of yielding null.
	 */
	override fun b(reader: f_2, customScalarAdapters: C_2): AddCreditToSmartMeterMutation.SmartMeterCredit {
		var amount: kotlin.Int? = null
		while (true) {
			// Branch 0 is the position of "amount" in RESPONSE_KEYS.
			when (reader.c3(RESPONSE_KEYS)) {
				0 -> amount = b_2.b.b(reader, customScalarAdapters)
				else -> break
			}
		}
		return AddCreditToSmartMeterMutation.SmartMeterCredit(
			amount = amount ?: M4.f_2.a(reader, "amount")
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: AddCreditToSmartMeterMutation.SmartMeterCredit) {
		writer.N("amount")
		b_2.b.a(writer, customScalarAdapters, value.amount)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"amount"
    )
}
