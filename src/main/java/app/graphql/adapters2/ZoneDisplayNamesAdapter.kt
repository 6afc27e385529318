package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpBulkUpdateZoneDisplayNameMutation

/**
 * Top-level data for the bulk zone rename. TransactionIdsAdapter2 reads the nested result.
 */
object ZoneDisplayNamesAdapter : M4.a_2<OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData> {
    private val FIELD_NAMES = listOf("octoHeatPumpBulkUpdateZoneDisplayNames")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData {
        var octoHeatPumpBulkUpdateZoneDisplayNames: OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNames? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> octoHeatPumpBulkUpdateZoneDisplayNames = M4.b_2.b(M4.b_2.d(TransactionIdsAdapter2, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // No check follows the loop, so a response without the key still yields data whose nested
        // result is null.
        return OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData(octoHeatPumpBulkUpdateZoneDisplayNames = octoHeatPumpBulkUpdateZoneDisplayNames)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData) {
        writer.N("octoHeatPumpBulkUpdateZoneDisplayNames")
        M4.b_2.b(M4.b_2.d(TransactionIdsAdapter2, false, 1, null))
            .a(writer, customScalarAdapters, value.octoHeatPumpBulkUpdateZoneDisplayNames)
    }

}
