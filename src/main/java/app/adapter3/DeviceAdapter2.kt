package app.adapter3

import adapters4.ProviderTypeAdapter
import app.energy.control.PaymentMode

object DeviceAdapter2 : M4.a_2<Device> {
	private val RESPONSE_NAMES: List<String> = listOf("paymentMode", "deviceId", "__typename")
	override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Device {
		var paymentMode: PaymentMode? = null
		var deviceId: String? = null
		var typename: String? = null
		while (true) {
			when (reader.c3(RESPONSE_NAMES)) {
				// PaymentMode values go through ProviderTypeAdapter both when reading and when
				// writing.
				0 -> paymentMode = M4.b_2.b(ProviderTypeAdapter).b(reader, customScalarAdapters)
				1 -> deviceId = M4.b_2.a.b(reader, customScalarAdapters)
				2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
				else -> {
					// deviceId and __typename are checked because Device takes them as non-null;
					// paymentMode may stay null.
					if (deviceId == null) {M4.f_2.a(reader, "deviceId") }
					if (typename == null) {M4.f_2.a(reader, "__typename") }
					return Device(paymentMode=paymentMode, deviceId=deviceId, __typename=typename)
				}
			}
		}
	}

	/**
	 * Key order here matches RESPONSE_NAMES.
	 */
	override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Device) {
		writer.N("paymentMode")
		M4.b_2.b(ProviderTypeAdapter).a(writer, customScalarAdapters, value.paymentMode)
		writer.N("deviceId")
		M4.b_2.a.a(writer, customScalarAdapters, value.deviceId)
		writer.N("__typename")
		M4.b_2.a.a(writer, customScalarAdapters, value.__typename)}
}
