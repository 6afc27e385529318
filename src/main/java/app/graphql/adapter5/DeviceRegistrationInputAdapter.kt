package app.graphql.adapter5

import app.adapters2.FanModeAdapter
import app.adapters2.StringValueAdapterK
import app.energy2.FlexDeviceType
import app.energy2.ProviderChoice
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation

/**
 * Reads and writes the FlexDevice object of the deauthenticate mutation. No field is checked after
 * the loop, so any of the three may come back null.
 */
object DeviceRegistrationInputAdapter : M4.a_2<DeauthenticateFentaNiaDeviceMutation.FlexDevice> {
    /**
     * Each key's position is its case number in b, so reorder the list and the cases together.
     */
    private val RESPONSE_KEYS = listOf("krakenflexDeviceId", "provider", "deviceType")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): DeauthenticateFentaNiaDeviceMutation.FlexDevice {
        var flexDeviceId: String? = null
        var provider: ProviderChoice? = null
        var deviceType: FlexDeviceType? = null

        // Keys may arrive in any order. The loop ends at the first result that is not 0, 1 or 2.
        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> flexDeviceId = M4.b_2.i.b(reader, customScalarAdapters)
                1 -> provider = M4.b_2.b(FanModeAdapter.instance).b(reader, customScalarAdapters)
                2 -> deviceType = M4.b_2.b(StringValueAdapterK).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeauthenticateFentaNiaDeviceMutation.FlexDevice(flexDeviceId, provider, deviceType)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: DeauthenticateFentaNiaDeviceMutation.FlexDevice
    ) {
        writer.N("krakenflexDeviceId")
        M4.b_2.i.a(writer, customScalarAdapters, value.flexDeviceId)

        writer.N("provider")
        M4.b_2.b(FanModeAdapter.instance).a(writer, customScalarAdapters, value.provider)

        writer.N("deviceType")
        M4.b_2.b(StringValueAdapterK).a(writer, customScalarAdapters, value.deviceType)
    }
}
