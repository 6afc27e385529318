/*
 * Converts the DeauthenticateFlexDevice payload, whose only field, krakenflexDevice, is an
 * optional object handled by DeviceRegistrationInputAdapter. DeauthenticateFlexDeviceDataAdapter
 * calls this adapter for its deauthenticateFlexDevice field, so a response is read from Data down
 * through this payload to the device object. A missing or JSON-null krakenflexDevice gives null,
 * and toJson then writes the key with null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation.DeauthenticateFlexDevice
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation.KrakenflexDevice
import app.graphql.api.Adapters

object KrakenflexDeviceDataAdapter : Adapter<DeauthenticateFlexDevice> {
    private val RESPONSE_NAMES = listOf("krakenflexDevice")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeauthenticateFlexDevice {
        var krakenflexDevice: KrakenflexDevice? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> krakenflexDevice = Adapters.nullable(Adapters.obj(DeviceRegistrationInputAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeauthenticateFlexDevice(krakenflexDevice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeauthenticateFlexDevice) {
        writer.name("krakenflexDevice")
        Adapters.nullable(Adapters.obj(DeviceRegistrationInputAdapter, false)).toJson(writer, customScalarAdapters, value.krakenflexDevice)
    }
}
