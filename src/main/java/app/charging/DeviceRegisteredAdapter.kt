package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

object DeviceRegisteredAdapter : a_2<OnboardingStep.OnFentaNiaOnboardingDeviceRegistration> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.OnFentaNiaOnboardingDeviceRegistration {
        var id: String? = null
        var deviceRegistered: Boolean? = null
        while (true) {
            // Index 0 reads "id" and 1 reads "deviceRegistered". On any other result the loop
            // stops, and unread fields stay null.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = b_2.i.b(reader, customScalarAdapters)
                1 -> deviceRegistered = b_2.l.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnboardingStep.OnFentaNiaOnboardingDeviceRegistration(
            id = id,
            deviceRegistered = deviceRegistered,
        )
    }

    /**
     * Both names are always written, even when their values are null.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.OnFentaNiaOnboardingDeviceRegistration) {
        writer.N("id")
        b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("deviceRegistered")
        b_2.l.a(writer, customScalarAdapters, value.deviceRegistered)
    }

    private val RESPONSE_NAMES = listOf("id", "deviceRegistered")
}
