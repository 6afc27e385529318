package app.graphql.adapter5

import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

/**
 * Top-level data for the preferences mutation. The nested object is read by DeviceAdapter4, which
 * applies its own required-field checks.
 */
object SetDevicePreferencesDataAdapter : M4.a_2<SetFentaNiaDevicePreferencesMutation.Data> {
    private val RESPONSE_KEYS = listOf("setDevicePreferences")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SetFentaNiaDevicePreferencesMutation.Data {
        var setDevicePreferences: SetFentaNiaDevicePreferencesMutation.SetDevicePreferences? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> setDevicePreferences = M4.b_2.b(M4.b_2.d(DeviceAdapter4, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetFentaNiaDevicePreferencesMutation.Data(setDevicePreferences)
    }

    /**
     * Uses the same adapter chain as b, so change both together.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SetFentaNiaDevicePreferencesMutation.Data) {
        writer.N("setDevicePreferences")
        M4.b_2.b(M4.b_2.d(DeviceAdapter4, false)).a(writer, customScalarAdapters, value.setDevicePreferences)
    }
}
