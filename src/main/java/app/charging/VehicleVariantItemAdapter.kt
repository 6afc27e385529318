/*
 * Reads and writes OnboardingStep.OnSelectVehicleVariantListItem: a nullable id and a nullable
 * vehicleVariant object decoded by ModelsAdapter. VehicleVariantListItemAdapter calls it after
 * rewinding to the start of a list item, so this adapter reads the same object that held
 * __typename.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object VehicleVariantItemAdapter : Adapter<OnboardingStep.OnSelectVehicleVariantListItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnSelectVehicleVariantListItem {
        var id: String? = null
        var vehicleVariant: OnboardingStep.VehicleVariant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the braces of the nested object, and nullable() lets a JSON null
                // produce a null vehicleVariant.
                1 -> vehicleVariant = ModelsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field, if absent, leaves the matching property null.
        return OnboardingStep.OnSelectVehicleVariantListItem(id = id, vehicleVariant = vehicleVariant)
    }

    /**
     * Both names are written even when their values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectVehicleVariantListItem) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("vehicleVariant")
        ModelsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.vehicleVariant)
    }

    private val RESPONSE_NAMES = listOf("id", "vehicleVariant")
}
