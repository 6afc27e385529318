/*
 * Converts the device object returned by the deauthentication mutation, which has three optional
 * fields: a device ID string, a provider and a device type. The provider and device type are read
 * and written through FanModeAdapter and StringValueAdapterK, each wrapped in nullable(). Nothing
 * is checked for presence, so an empty object yields a device with all three values null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.adapters2.FanModeAdapter
import app.adapters2.StringValueAdapterK
import app.energy2.FlexDeviceType
import app.energy2.ProviderChoice
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation

object DeviceRegistrationInputAdapter : Adapter<DeauthenticateFentaNiaDeviceMutation.KrakenflexDevice> {
    private val RESPONSE_KEYS = listOf("krakenflexDeviceId", "provider", "deviceType")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeauthenticateFentaNiaDeviceMutation.KrakenflexDevice {
        var flexDeviceId: String? = null
        var provider: ProviderChoice? = null
        var deviceType: FlexDeviceType? = null

        // Keys may arrive in any order, and a repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The first key's value is stored in flexDeviceId and becomes the constructor's
                // first argument. toJson reads that value back from a property with a different
                // name.
                0 -> flexDeviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> provider = FanModeAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> deviceType = StringValueAdapterK.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeauthenticateFentaNiaDeviceMutation.KrakenflexDevice(flexDeviceId, provider, deviceType)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeauthenticateFentaNiaDeviceMutation.KrakenflexDevice
    ) {
        // toJson always writes all three keys and writes JSON null for any null value. As a
        // result, fields that were absent on input come back out as explicit nulls.
        writer.name("krakenflexDeviceId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.krakenflexDeviceId)

        writer.name("provider")
        FanModeAdapter.nullable().toJson(writer, customScalarAdapters, value.provider)

        writer.name("deviceType")
        StringValueAdapterK.nullable().toJson(writer, customScalarAdapters, value.deviceType)
    }
}
