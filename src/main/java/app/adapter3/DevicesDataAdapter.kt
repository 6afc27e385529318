package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads and writes one Network object; the keys written in a follow the same order as
 * RESPONSE_NAMES.
 */
object DevicesDataAdapter : Adapter<SmartDeviceNetworks.Network> {
	private val RESPONSE_NAMES: List<String> = listOf("devices", "id", "__typename")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartDeviceNetworks.Network {
		var devices: List<Device?>? = null
		var id: String? = null
		var typeName: String? = null
		while (true) {
			// Branch numbers are positions in RESPONSE_NAMES; any other result ends the loop.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> devices = ((DeviceAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
				1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> {
					// Only id and __typename are checked before building; devices stays null when
					// absent.
					if (id == null) {missingField(reader, "id") }
					if (typeName == null) {missingField(reader, "__typename") }
					return SmartDeviceNetworks.Network(devices=devices, id=id, __typename=typeName)
				}
			}
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartDeviceNetworks.Network) {
		writer.name("devices")
		((DeviceAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.devices)
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)}
}
