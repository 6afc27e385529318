/*
 * Converts the response data of AddCreditToSmartMeterMutation, which carries one
 * addCreditToSmartMeter object. Reading delegates that object to CreditAmountAdapter, which
 * requires an amount. Writing emits the field name and lets the same adapter write the object or a
 * JSON null.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.operations.AddCreditToSmartMeterMutation

/**
 * The AddCredit data adapter.
 */
object AddCreditDataAdapter : Adapter<AddCreditToSmartMeterMutation.Data> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCreditToSmartMeterMutation.Data {
		var addCreditToSmartMeter: AddCreditToSmartMeterMutation.AddCreditToSmartMeter? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				// A null or absent addCreditToSmartMeter yields Data with a null field rather than
				// an error. Only a present object with no amount fails, and that failure happens
				// inside CreditAmountAdapter.
				0 -> addCreditToSmartMeter = CreditAmountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return AddCreditToSmartMeterMutation.Data(addCreditToSmartMeter = addCreditToSmartMeter)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCreditToSmartMeterMutation.Data) {
		writer.name("addCreditToSmartMeter")
		CreditAmountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addCreditToSmartMeter)
	}

	private val RESPONSE_KEYS = listOf("addCreditToSmartMeter")
}
