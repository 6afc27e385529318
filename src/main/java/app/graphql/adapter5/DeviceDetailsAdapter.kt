/*
 * Converts the battery device of the legacy battery telemetry query between JSON and
 * GetLegacyBatteryTelemetryQuery.BatteryDevice. All six fields are nullable, so a missing or
 * JSON-null key leaves that field null and does not fail. The scalars go through string and enum
 * adapters made nullable. params, deviceStatus and chargingPreferences are nested objects handled
 * by VariantIdAdapter, DeviceStatusAdapter3 and SocLimitsAdapter. Each of those is wrapped in
 * obj(), which opens and closes the object, and in nullable(), which accepts null.
 */
package app.graphql.adapter5

import app.adapters2.EnumTypeAdapter
import app.adapters2.StringValueAdapterK
import app.energy2.KrakenFlexDeviceType
import app.energy2.ProviderChoice
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object DeviceDetailsAdapter : Adapter<GetLegacyBatteryTelemetryQuery.BatteryDevice> {
    /**
     * Indices 0 to 5 of this list are the when branches in fromJson, so changing the order of one
     * without the other mismatches fields.
     */
    private val RESPONSE_NAMES = listOf("krakenflexDeviceId", "deviceType", "provider", "params", "deviceStatus", "chargingPreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLegacyBatteryTelemetryQuery.BatteryDevice {
        var krakenflexDeviceId: String? = null
        var deviceType: KrakenFlexDeviceType? = null
        var provider: ProviderChoice? = null
        var params: GetLegacyBatteryTelemetryQuery.Params? = null
        var deviceStatus: GetLegacyBatteryTelemetryQuery.DeviceStatus? = null
        var chargingPreferences: GetLegacyBatteryTelemetryQuery.ChargingPreferences? = null

        // The loop returns the device as soon as no further listed key remains. Each branch
        // assigns its variable, so a repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> krakenflexDeviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // deviceType is typed KrakenFlexDeviceType and read through StringValueAdapterK; a
                // JSON null yields null.
                1 -> deviceType = StringValueAdapterK.nullable().fromJson(reader, customScalarAdapters)

                2 -> provider = EnumTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                // obj() opens the params object before VariantIdAdapter reads its fields and
                // closes it afterwards; nullable() lets a JSON null bypass both.
                3 -> params = VariantIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                4 -> deviceStatus = DeviceStatusAdapter3.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                5 -> chargingPreferences = SocLimitsAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> return GetLegacyBatteryTelemetryQuery.BatteryDevice(
                    krakenflexDeviceId = krakenflexDeviceId,
                    deviceType = deviceType,
                    provider = provider,
                    params = params,
                    deviceStatus = deviceStatus,
                    chargingPreferences = chargingPreferences
                )
            }
        }
    }

    /**
     * Writes all six keys, in the same order as RESPONSE_NAMES, into an object the caller opened.
     * Null values are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegacyBatteryTelemetryQuery.BatteryDevice) {
        writer.name("krakenflexDeviceId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.krakenflexDeviceId)

        writer.name("deviceType")
        StringValueAdapterK.nullable().toJson(writer, customScalarAdapters, value.deviceType)

        writer.name("provider")
        EnumTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.provider)

        writer.name("params")
        VariantIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)

        writer.name("deviceStatus")
        DeviceStatusAdapter3.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.deviceStatus
        )

        writer.name("chargingPreferences")
        SocLimitsAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.chargingPreferences
        )
    }
}
