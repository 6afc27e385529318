/*
 * Converts the top-level networks data between JSON and SmartDeviceNetworks. It nests
 * DevicesDataAdapter for each network, which in turn uses DeviceAdapter for each device. Fields
 * may arrive in any order, but toJson always writes networks, then id, then __typename.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NetworksDataAdapter : Adapter<SmartDeviceNetworks> {
	private val RESPONSE_NAMES: List<String> = listOf("networks", "id", "__typename")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartDeviceNetworks {
		var networks: List<SmartDeviceNetworks.Network?>? = null
		var id: String? = null
		var typeName: String? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> networks = ((DevicesDataAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
				// id goes through NullableStringAdapter, so unlike in DevicesDataAdapter a null id
				// is accepted here.
				1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				2 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> {
					// Only __typename is enforced, so networks and id can both stay null.
					if (typeName == null) {missingField(reader, "__typename") }
					// These arguments are positional, so they must stay in the constructor's
					// order: networks, id, typename.
					return SmartDeviceNetworks(networks, id, typeName)
				}
			}
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartDeviceNetworks) {
		writer.name("networks")
		((DevicesDataAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.networks)
		writer.name("id")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)}
}
