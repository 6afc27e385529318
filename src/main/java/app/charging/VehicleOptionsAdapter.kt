/*
 * Converts OnboardingStep.OnSelectVehicleVariant between JSON and objects. id and selectedOptionId
 * are nullable strings, and options is a nullable list whose items VehicleVariantListItemAdapter
 * handles. SelectItemAdapter calls fromJson after rewinding to the start of the object, once the
 * typename is SelectVehicleVariant.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object VehicleOptionsAdapter : Adapter<OnboardingStep.OnSelectVehicleVariant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnSelectVehicleVariant {
        var id: String? = null
        var selectedOptionId: String? = null
        var options: List<OnboardingStep.Option2?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> selectedOptionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each option object so that VehicleVariantListItemAdapter can
                // rewind within it after reading __typename. The outer nullable() lets a JSON null
                // give a null list.
                2 -> options =
                    ((VehicleVariantListItemAdapter.obj(true).nullable()).list()).nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> break
            }
        }
        // Null items in options are dropped, so [x, null] becomes [x]. A missing options field
        // leaves options null.
        return OnboardingStep.OnSelectVehicleVariant(
            id = id,
            selectedOptionId = selectedOptionId,
            options = options?.filterNotNull(),
        )
    }

    /**
     * All three names are written every time, with nulls written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectVehicleVariant) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("selectedOptionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedOptionId)
        // Uses the same buffered adapter chain as fromJson, so each option is written as its own
        // object inside the list.
        writer.name("options")
        ((VehicleVariantListItemAdapter.obj(true).nullable()).list()).nullable().toJson(writer, customScalarAdapters,
            value.options,
        )
    }

    /**
     * Indexes 0, 1 and 2 here match the branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("id", "selectedOptionId", "options")
}
