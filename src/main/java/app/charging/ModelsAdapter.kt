/*
 * Reads and writes the models list of OnboardingStep.VehicleVariant. Each element is handled by
 * VehicleModelYearAdapter, wrapped as a nullable object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


internal object ModelsAdapter : Adapter<OnboardingStep.VehicleVariant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.VehicleVariant {
        var models: List<OnboardingStep.Model?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reading the chain from the inside out: each element is an object that may be
                // null, the elements form a list, and the whole list may itself be null.
                0 -> models = ((VehicleModelYearAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null elements are dropped, so [a, null, b] gives a two-element list. An absent or null
        // models field stays null.
        return OnboardingStep.VehicleVariant(models = models?.filterNotNull())
    }

    /**
     * The list is written exactly as stored, so nulls dropped during reading do not reappear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.VehicleVariant) {
        writer.name("models")
        ((VehicleModelYearAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.models)
    }

    private val RESPONSE_NAMES = listOf("models")
}
