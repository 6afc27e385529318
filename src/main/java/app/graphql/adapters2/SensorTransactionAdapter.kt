package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpBulkUpdateSensorDisplayNameMutation

/**
 * Pairs a sensor code with its transaction ID in the bulk sensor rename result.
 */
object SensorTransactionAdapter : M4.a_2<OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId> {
    private val FIELD_NAMES = listOf("sensorCode", "transactionId")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId {
        var sensorCode: String? = null
        var transactionId: String? = null

        while (true) {
            // Branch numbers follow FIELD_NAMES positions. Reordering the list without the
            // branches would swap the two strings.
            when (reader.c3(FIELD_NAMES)) {
                0 -> sensorCode = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> transactionId = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each string still null after the loop is reported under its own name, sensorCode first.
        if (sensorCode == null) {
            M4.f_2.a(reader, "sensorCode")
        }
        if (transactionId == null) {
            M4.f_2.a(reader, "transactionId")
        }
        return OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId(sensorCode, transactionId)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId) {
        writer.N("sensorCode")
        M4.b_2.a.a(writer, customScalarAdapters, value.sensorCode)
        writer.N("transactionId")
        M4.b_2.a.a(writer, customScalarAdapters, value.transactionId)
    }

}
