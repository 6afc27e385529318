/*
 * Reads and writes a Device from and to JSON, field by field, inside an object that the caller has
 * already opened. fromJson collects the three fields in any order and builds the Device once the
 * reader reports no more listed names. toJson writes them back in a fixed order.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import adapters4.ProviderTypeAdapter
import app.energy.control.PaymentMode

object DeviceAdapter2 : Adapter<Device> {
	private val RESPONSE_NAMES: List<String> = listOf("paymentMode", "deviceId", "__typename")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Device {
		var paymentMode: PaymentMode? = null
		var deviceId: String? = null
		var typename: String? = null
		while (true) {
			// selectName returns the index of the name in RESPONSE_NAMES, so the order of that
			// list must match these branches.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> paymentMode = ProviderTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
				1 -> deviceId = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> {
					// missingField throws, so past these checks deviceId and typename are
					// non-null, while paymentMode may still be null.
					if (deviceId == null) {missingField(reader, "deviceId") }
					if (typename == null) {missingField(reader, "__typename") }
					return Device(paymentMode=paymentMode, deviceId=deviceId, __typename=typename)
				}
			}
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Device) {
		writer.name("paymentMode")
		ProviderTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.paymentMode)
		writer.name("deviceId")
		StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)}
}
