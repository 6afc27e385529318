/*
 * Maps the data object of the preferences mutation, which holds one optional setDevicePreferences
 * result. DeviceAdapter4 parses and writes that result through obj() and nullable().
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

object SetDevicePreferencesDataAdapter : Adapter<SetFentaNiaDevicePreferencesMutation.Data> {
    private val RESPONSE_KEYS = listOf("setDevicePreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFentaNiaDevicePreferencesMutation.Data {
        var setDevicePreferences: SetFentaNiaDevicePreferencesMutation.SetDevicePreferences? = null

        // Any index other than 0 from selectName ends the loop, and a repeated key overwrites the
        // earlier result.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> setDevicePreferences = DeviceAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the key is absent or null, the data object is still built with a null result, since
        // nothing here calls missingField.
        return SetFentaNiaDevicePreferencesMutation.Data(setDevicePreferences)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFentaNiaDevicePreferencesMutation.Data) {
        writer.name("setDevicePreferences")
        DeviceAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.setDevicePreferences)
    }
}
