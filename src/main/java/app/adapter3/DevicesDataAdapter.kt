package app.adapter3

/**
 * Reads and writes one Network object; the keys written in a follow the same order as
 * RESPONSE_NAMES.
 */
object DevicesDataAdapter : M4.a_2<SmartDeviceNetworks.Network> {
	private val RESPONSE_NAMES: List<String> = listOf("devices", "id", "__typename")
	override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SmartDeviceNetworks.Network {
		var devices: List<Device?>? = null
		var id: String? = null
		var typeName: String? = null
		while (true) {
			// Branch numbers are positions in RESPONSE_NAMES; any other result ends the loop.
			when (reader.c3(RESPONSE_NAMES)) {
				0 -> devices = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(DeviceAdapter, false)))).b(reader, customScalarAdapters)
				1 -> id = M4.b_2.a.b(reader, customScalarAdapters)
				2 -> typeName = M4.b_2.a.b(reader, customScalarAdapters)
				else -> {
					// Only id and __typename are checked before building; devices stays null when
					// absent.
					if (id == null) {M4.f_2.a(reader, "id") }
					if (typeName == null) {M4.f_2.a(reader, "__typename") }
					return SmartDeviceNetworks.Network(devices=devices, id=id, typeName=typeName)
				}
			}
		}
	}

	override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SmartDeviceNetworks.Network) {
		writer.N("devices")
		M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(DeviceAdapter, false)))).a(writer, customScalarAdapters, value.devices)
		writer.N("id")
		M4.b_2.a.a(writer, customScalarAdapters, value.id)
		writer.N("__typename")
		M4.b_2.a.a(writer, customScalarAdapters, value.typeName)}
}
