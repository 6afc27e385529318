/*
 * Maps the setDevicePreferences result object of the preferences mutation between JSON and Kotlin.
 * fromJson collects an id, a type name and an optional nested preferences object; the nested
 * object is parsed by DevicePreferencesAdapter2 through obj() and nullable(). toJson writes the
 * same three keys in the same order. Neither method opens or closes the object itself, so the
 * caller must supply that framing.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

object DeviceAdapter4 : Adapter<SetFentaNiaDevicePreferencesMutation.SetDevicePreferences> {
    private val RESPONSE_KEYS = listOf("id", "__typename", "preferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFentaNiaDevicePreferencesMutation.SetDevicePreferences {
        var id: String? = null
        var typename: String? = null
        var preferences: SetFentaNiaDevicePreferencesMutation.Preferences? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null here leaves preferences null, while a non-null object is handed
                // whole to the nested adapter.
                2 -> preferences = DevicePreferencesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so a response lacking id or __typename fails here instead of
        // building a partial result. Only preferences may be absent.
        if (id == null) { missingField(reader, "id") }
        if (typename == null) { missingField(reader, "__typename") }

        return SetFentaNiaDevicePreferencesMutation.SetDevicePreferences(id, typename, preferences)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFentaNiaDevicePreferencesMutation.SetDevicePreferences) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("preferences")
        DevicePreferencesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.preferences)
    }
}

/**
 * This private alias lets toJson read __typename under the name typename; it only returns that
 * property.
 */
private val SetFentaNiaDevicePreferencesMutation.SetDevicePreferences.typename: String get() = __typename
