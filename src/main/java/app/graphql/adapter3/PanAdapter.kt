/*
 * Converts the generatePaymentAllocationNumber result object, whose only field is a required pan
 * string.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import graphql.operations.GeneratePanMutation

/**
 * The Pan adapter.
 */
object PanAdapter : Adapter<GeneratePanMutation.GeneratePaymentAllocationNumber> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeneratePanMutation.GeneratePaymentAllocationNumber {
		var pan: kotlin.String? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> pan = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// pan starts null and is set only when its key is read. An object without it, such as {},
		// makes missingField raise an error naming pan.
		return GeneratePanMutation.GeneratePaymentAllocationNumber(
			pan = pan ?: missingField(reader, "pan")
		)
	}

	/**
	 * Only the name and value are written here; the obj() wrapper in
	 * PaymentAllocationNumberDataAdapter writes the braces.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GeneratePanMutation.GeneratePaymentAllocationNumber) {
		writer.name("pan")
		StringAdapter.toJson(writer, customScalarAdapters, value.pan)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"pan"
	)
}
