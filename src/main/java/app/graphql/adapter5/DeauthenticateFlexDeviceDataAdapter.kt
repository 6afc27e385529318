/*
 * Converts the top-level data of DeauthenticateFentaNiaDeviceMutation between JSON and its Data
 * class. The only field, deauthenticateFlexDevice, is optional. fromJson leaves it null when the
 * key is absent or holds JSON null. Otherwise it hands the nested object to
 * KrakenflexDeviceDataAdapter, which then reads krakenflexDevice. toJson always writes the key,
 * with null when the field is null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation.DeauthenticateFlexDevice
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation.Data as DeauthenticateFentaNiaDeviceData
import app.graphql.api.Adapters

object DeauthenticateFlexDeviceDataAdapter : Adapter<DeauthenticateFentaNiaDeviceData> {
    private val RESPONSE_NAMES = listOf("deauthenticateFlexDevice")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeauthenticateFentaNiaDeviceData {
        var deauthenticateFlexDevice: DeauthenticateFlexDevice? = null
        // The loop reads names until selectName returns an index that no branch handles, which
        // ends the field reads for this object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deauthenticateFlexDevice = Adapters.nullable(Adapters.obj(KrakenflexDeviceDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeauthenticateFentaNiaDeviceData(deauthenticateFlexDevice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeauthenticateFentaNiaDeviceData) {
        writer.name("deauthenticateFlexDevice")
        Adapters.nullable(Adapters.obj(KrakenflexDeviceDataAdapter, false)).toJson(writer, customScalarAdapters, value.deauthenticateFlexDevice)
    }
}
