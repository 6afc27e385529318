package app.payment.adapter

import M4.C_2
import Q4.f_2
import Q4.g_2
import graphql.types.SmartMeterDeviceInput

/**
 * Writes a SmartMeterDeviceInput as an object with accountNumber and deviceId.
 */
object DeviceIdInputAdapter : M4.a_2<SmartMeterDeviceInput> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2
    ): SmartMeterDeviceInput {
        // This type is only written out as input, so reading one always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: SmartMeterDeviceInput
    ) {
        writer.N("accountNumber")
        M4.b_2.a.a(
            writer,
            customScalarAdapters,
            value.accountNumber
        )
        writer.N("deviceId")
        M4.b_2.a.a(
            writer,
            customScalarAdapters,
            value.deviceId
        )
    }
}
