/*
 * Writes the deviceId variable of GetPrepayBalanceQuery as a single named JSON string through
 * StringAdapter, without opening or closing the surrounding object.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import graphql.operations.GetPrepayBalanceQuery

/**
 * The device id variables serializer.
 */
object DeviceIdVariablesSerializer {
	fun serializeVariables(writer: JsonWriter, value: GetPrepayBalanceQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		writer.name("deviceId")
		StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
	}
}
