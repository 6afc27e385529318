/*
 * Maps a charge-point variant object, holding just an optional model string, to and from
 * ChargePointVariant. toJson writes only the key, so the caller opens and closes the object.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargePointDevicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data object DeviceModelAdapter : Adapter<GetFentaNiaChargePointDevicesQuery.ChargePointVariant> {
    private val RESPONSE_NAMES = listOf("model")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargePointDevicesQuery.ChargePointVariant {
        // Stays null when the key is absent or its value is JSON null, so both {"model": null} and
        // {} give ChargePointVariant(null).
        var model: String? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return GetFentaNiaChargePointDevicesQuery.ChargePointVariant(model)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargePointDevicesQuery.ChargePointVariant) {
        writer.name("model")
        // A null model is written as an explicit JSON null rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
    }
}
