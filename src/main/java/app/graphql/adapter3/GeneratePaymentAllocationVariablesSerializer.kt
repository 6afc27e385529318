/*
 * Writes the input variable of GeneratePanMutation as a named JSON object. Its fields come from
 * DeviceIdInputAdapter, with obj() supplying the opening and closing braces around them.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.payment.adapter.DeviceIdInputAdapter
import graphql.operations.GeneratePanMutation

/**
 * The GeneratePaymentAllocation variables serializer.
 */
object GeneratePaymentAllocationVariablesSerializer {
	fun serializeVariables(writer: JsonWriter, value: GeneratePanMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		writer.name("input")
		DeviceIdInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
	}
}
