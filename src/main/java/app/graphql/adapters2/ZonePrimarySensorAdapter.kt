package app.graphql.adapters2

import account.tariffcodes.SetZonePrimarySensorMutation

/**
 * Top-level data for the set-primary-sensor mutation. TransactionIdAdapter2 reads its only field.
 */
object ZonePrimarySensorAdapter : M4.a_2<SetZonePrimarySensorMutation.Data> {
    private val FIELD_NAMES = listOf("octoHeatPumpSetZonePrimarySensor")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SetZonePrimarySensorMutation.Data {
        var octoHeatPumpSetZonePrimarySensor: SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor? = null

        // No field is checked after this loop, so an empty object yields Data with a null payload.
        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> octoHeatPumpSetZonePrimarySensor = M4.b_2.b(M4.b_2.d(TransactionIdAdapter2, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetZonePrimarySensorMutation.Data(octoHeatPumpSetZonePrimarySensor = octoHeatPumpSetZonePrimarySensor)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SetZonePrimarySensorMutation.Data) {
        writer.N("octoHeatPumpSetZonePrimarySensor")
        M4.b_2.b(M4.b_2.d(TransactionIdAdapter2, false, 1, null)).a(writer, customScalarAdapters, value.octoHeatPumpSetZonePrimarySensor)
    }

}
