package app.adapter3

/**
 * Reads the top-level object; each network inside is read through DevicesDataAdapter.
 */
object NetworksDataAdapter : M4.a_2<SmartDeviceNetworks> {
	private val RESPONSE_NAMES: List<String> = listOf("networks", "id", "__typename")
	override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SmartDeviceNetworks {
		var networks: List<SmartDeviceNetworks.Network?>? = null
		var id: String? = null
		var typeName: String? = null
		while (true) {
			when (reader.c3(RESPONSE_NAMES)) {
				0 -> networks = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(DevicesDataAdapter, false)))).b(reader, customScalarAdapters)
				// This id goes through b_2.i rather than b_2.a and is not checked before building.
				1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
				2 -> typeName = M4.b_2.a.b(reader, customScalarAdapters)
				else -> {
					// Only __typename is checked; networks and id may stay null.
					if (typeName == null) {M4.f_2.a(reader, "__typename") }
					return SmartDeviceNetworks(networks, id, typeName)
				}
			}
		}
	}

	override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SmartDeviceNetworks) {
		writer.N("networks")
		M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(DevicesDataAdapter, false)))).a(writer, customScalarAdapters, value.networks)
		writer.N("id")
		M4.b_2.i.a(writer, customScalarAdapters, value.id)
		writer.N("__typename")
		M4.b_2.a.a(writer, customScalarAdapters, value.typeName)}
}
