/*
 * Converts the addCreditToSmartMeter result object, whose single required field is an integer
 * amount, read and written through IntAdapter.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import graphql.operations.AddCreditToSmartMeterMutation

/**
 * The CreditAmount adapter.
 */
object CreditAmountAdapter : Adapter<AddCreditToSmartMeterMutation.AddCreditToSmartMeter> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCreditToSmartMeterMutation.AddCreditToSmartMeter {
		var amount: kotlin.Int? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// amount stays null until its key is seen, so an object without it, such as an empty {},
		// makes missingField raise an error naming the field instead of building a result. A zero
		// amount is a real value and passes.
		return AddCreditToSmartMeterMutation.AddCreditToSmartMeter(
			amount = amount ?: missingField(reader, "amount")
		)
	}

	/**
	 * Writes only the name and value; the obj() wrapper used by AddCreditDataAdapter supplies the
	 * enclosing braces.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCreditToSmartMeterMutation.AddCreditToSmartMeter) {
		writer.name("amount")
		IntAdapter.toJson(writer, customScalarAdapters, value.amount)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"amount"
    )
}
