/*
 * Maps one device of the GetFentaNiaDevicePreferenceSettingsQuery response to and from JSON.
 * fromJson reads id, propertyId, deviceType, provider and preferenceSetting in whatever order they
 * appear. It decodes deviceType with FlexDeviceTypeAdapter, provider with FanModeAdapter and the
 * nested settings with DeviceSettingsAdapter, then requires id, deviceType and provider. toJson
 * emits all five names in RESPONSE_NAMES order and writes JSON null for a null propertyId or
 * preferenceSetting. DevicesDataAdapter2 applies this adapter to each element of its devices list.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy2.FlexDeviceType
import app.energy2.ProviderChoice
import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.adapters2.FanModeAdapter
import app.adapters2.FlexDeviceTypeAdapter
import app.graphql.api.Adapters

/**
 * Adapter for [GetFentaNiaDevicePreferenceSettingsQuery.Device]
 **/
object DeviceAdapter3 : Adapter<GetFentaNiaDevicePreferenceSettingsQuery.Device> {
    /**
     * A name's position in this list is the value selectName returns, so the list must stay
     * aligned with branches 0 to 4 below.
     */
    private val RESPONSE_NAMES =
        listOf("id", "propertyId", "deviceType", "provider", "preferenceSetting")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFentaNiaDevicePreferenceSettingsQuery.Device {
        var id: String? = null
        var propertyId: String? = null
        var deviceType: FlexDeviceType? = null
        var provider: ProviderChoice? = null
        var preferenceSetting: GetFentaNiaDevicePreferenceSettingsQuery.PreferenceSetting? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Because this field is nullable, an explicit null and an absent key both leave
                // propertyId null, and neither raises an error.
                1 -> propertyId =
                    Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 -> deviceType = FlexDeviceTypeAdapter.fromJson(reader, customScalarAdapters)
                // The provider value is a ProviderChoice decoded through FanModeAdapter, and
                // toJson writes it back through the same adapter.
                3 -> provider = FanModeAdapter.fromJson(reader, customScalarAdapters)
                4 -> {
                    // obj brackets the nested object for DeviceSettingsAdapter, and nullable
                    // returns null for a JSON null before that adapter is reached.
                    preferenceSetting = Adapters
                        .nullable(
                            Adapters.obj(DeviceSettingsAdapter)
                        )
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // For example, a device with id and deviceType but no provider key fails via missingField,
        // while a missing propertyId or preferenceSetting does not.
        return GetFentaNiaDevicePreferenceSettingsQuery.Device(
            id = id ?: missingField(reader, "id"),
            propertyId = propertyId,
            deviceType = deviceType ?: missingField(reader, "deviceType"),
            provider = provider ?: missingField(reader, "provider"),
            preferenceSetting = preferenceSetting
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaDevicePreferenceSettingsQuery.Device
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("propertyId")
        Adapters.NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.propertyId
        )

        writer.name("deviceType")
        FlexDeviceTypeAdapter.toJson(writer, customScalarAdapters, value.deviceType)

        writer.name("provider")
        FanModeAdapter.toJson(writer, customScalarAdapters, value.provider)

        writer.name("preferenceSetting")
        Adapters
            .nullable(Adapters.obj(DeviceSettingsAdapter))
            .toJson(writer, customScalarAdapters, value.preferenceSetting)
    }
}
