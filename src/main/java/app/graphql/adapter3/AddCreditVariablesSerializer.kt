/*
 * Writes the input variable of AddCreditToSmartMeterMutation as a named JSON object. Its fields
 * come from PaymentInputAdapter, wrapped by obj(), which opens and closes the object around them.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.payment.adapter.PaymentInputAdapter
import graphql.operations.AddCreditToSmartMeterMutation

/**
 * The AddCredit variables serializer.
 */
object AddCreditVariablesSerializer {
	fun serializeVariables(writer: JsonWriter, value: AddCreditToSmartMeterMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		writer.name("input")
		PaymentInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
	}
}
