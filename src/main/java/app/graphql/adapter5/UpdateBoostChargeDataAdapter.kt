package app.graphql.adapter5

import app.flex.graphql.FlexUpdateBoostChargeMutation

/**
 * Top-level data for the boost-charge mutation. updateBoostCharge may be absent and gets no check
 * after the loop.
 */
object UpdateBoostChargeDataAdapter : M4.a_2<FlexUpdateBoostChargeMutation.FlexUpdateBoostChargeData> {
    private val RESPONSE_KEYS = listOf("updateBoostCharge")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): FlexUpdateBoostChargeMutation.FlexUpdateBoostChargeData {
        var updateBoostCharge: FlexUpdateBoostChargeMutation.UpdateBoostCharge? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> updateBoostCharge = M4.b_2.b(M4.b_2.d(DeviceRegistrationAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return FlexUpdateBoostChargeMutation.FlexUpdateBoostChargeData(updateBoostCharge)
    }

    /**
     * Uses the same DeviceRegistrationAdapter chain as b, so change both together.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: FlexUpdateBoostChargeMutation.FlexUpdateBoostChargeData) {
        writer.N("updateBoostCharge")
        M4.b_2.b(M4.b_2.d(DeviceRegistrationAdapter, false)).a(writer, customScalarAdapters, value.updateBoostCharge)
    }
}
