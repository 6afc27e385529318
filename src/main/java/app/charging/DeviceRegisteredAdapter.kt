/*
 * Reads and writes the id and deviceRegistered fields of an
 * OnboardingStep.OnFentaNiaOnboardingDeviceRegistration. It does no __typename check of its own.
 * SelectItemAdapter decides when to call it and rewinds the reader first, so fromJson reads the
 * same object that supplied the outer id.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter


object DeviceRegisteredAdapter : Adapter<OnboardingStep.OnFentaNiaOnboardingDeviceRegistration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnFentaNiaOnboardingDeviceRegistration {
        var id: String? = null
        var deviceRegistered: Boolean? = null
        while (true) {
            // Index 0 is id and index 1 is deviceRegistered, following the order in
            // RESPONSE_NAMES.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> deviceRegistered = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required: one that is absent from the JSON is simply left null.
        return OnboardingStep.OnFentaNiaOnboardingDeviceRegistration(
            id = id,
            deviceRegistered = deviceRegistered,
        )
    }

    /**
     * Both names are always written, so a null deviceRegistered appears as JSON null rather than
     * being left out. The caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnFentaNiaOnboardingDeviceRegistration) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("deviceRegistered")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deviceRegistered)
    }

    private val RESPONSE_NAMES = listOf("id", "deviceRegistered")
}
