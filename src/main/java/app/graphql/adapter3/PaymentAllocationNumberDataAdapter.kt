/*
 * Converts the response data of GeneratePanMutation, whose one field is the
 * generatePaymentAllocationNumber object. Reading wraps PanAdapter in obj() and nullable(), so a
 * JSON null gives Data with a null field, while a present object must contain a pan.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.operations.GeneratePanMutation

/**
 * The PaymentAllocationNumber data adapter.
 */
object PaymentAllocationNumberDataAdapter : Adapter<GeneratePanMutation.Data> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeneratePanMutation.Data {
		var generatePaymentAllocationNumber: GeneratePanMutation.GeneratePaymentAllocationNumber? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> generatePaymentAllocationNumber = PanAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return GeneratePanMutation.Data(
			generatePaymentAllocationNumber = generatePaymentAllocationNumber
		)
	}

	/**
	 * Writes the field name and then either the nested object with its pan or a JSON null,
	 * mirroring what fromJson accepts.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GeneratePanMutation.Data) {
		writer.name("generatePaymentAllocationNumber")
		PanAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.generatePaymentAllocationNumber)
	}

	private val RESPONSE_KEYS =
		listOf("generatePaymentAllocationNumber")
}
