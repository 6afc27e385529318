/*
 * Maps the single nullable make field of OnboardingStep.VehicleMake to and from JSON. Any other
 * name in the object is passed over by selectName and not kept.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter


object MakeAdapter : Adapter<OnboardingStep.VehicleMake> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.VehicleMake {
        var make: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> make = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the make field is missing, the result is a VehicleMake whose make is null.
        return OnboardingStep.VehicleMake(make = make)
    }

    /**
     * make is always written, as JSON null when it is unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.VehicleMake) {
        writer.name("make")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
    }

    private val RESPONSE_NAMES = listOf("make")
}
