package app.graphql.adapter5

import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

/**
 * The device returned by the preferences mutation. id and __typename are required, and preferences
 * may be absent.
 */
object DeviceAdapter4 : M4.a_2<SetFentaNiaDevicePreferencesMutation.SetDevicePreferences> {
    private val RESPONSE_KEYS = listOf("id", "__typename", "preferences")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SetFentaNiaDevicePreferencesMutation.SetDevicePreferences {
        var id: String? = null
        var typename: String? = null
        var preferences: SetFentaNiaDevicePreferencesMutation.Preferences? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                // When preferences is present, DevicePreferencesAdapter2 checks its targetType,
                // unit and mode.
                2 -> preferences = M4.b_2.b(M4.b_2.d(DevicePreferencesAdapter2, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run after the loop, so the keys may arrive in any order.
        if (id == null) { M4.f_2.a(reader, "id") }
        if (typename == null) { M4.f_2.a(reader, "__typename") }

        return SetFentaNiaDevicePreferencesMutation.SetDevicePreferences(id, typename, preferences)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SetFentaNiaDevicePreferencesMutation.SetDevicePreferences) {
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)

        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)

        writer.N("preferences")
        M4.b_2.b(M4.b_2.d(DevicePreferencesAdapter2, false)).a(writer, customScalarAdapters, value.preferences)
    }
}
