package app.graphql.adapters2

import account.tariffcodes.SetZonePrimarySensorMutation

object TransactionIdAdapter2 : M4.a_2<SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor> {
    private val FIELD_NAMES = listOf("transactionId")

    /**
     * transactionId is read through M4.b_2.i and is never checked after the loop, so the result
     * may hold a null ID.
     */
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor {
        var transactionId: kotlin.String? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> transactionId = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor(transactionId)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor) {
        writer.N("transactionId")
        M4.b_2.i.a(writer, customScalarAdapters, value.transactionId)
    }

}
