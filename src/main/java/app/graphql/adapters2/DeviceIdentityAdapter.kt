package app.graphql.adapters2

import account.tariffcodes.GetElectricityAgreementsForMeterQuery

/**
 * The id key becomes smartExportMeterId, and the writer maps it back to id. Both directions must
 * change together.
 */
object DeviceIdentityAdapter : M4.a_2<GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter> {
    private val FIELD_NAMES = listOf("id", "deviceId", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter {
        var id: kotlin.String? = null
        var deviceId: kotlin.String? = null
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> deviceId = M4.b_2.a.b(reader, customScalarAdapters)
                2 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three keys, including __typename, are checked in FIELD_NAMES order before the meter
        // is built.
        if (id == null) {
            M4.f_2.a(reader, "id")
        }
        if (deviceId == null) {
            M4.f_2.a(reader, "deviceId")
        }
        if (__typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter(smartExportMeterId = id, deviceId = deviceId, typeName = __typename)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter) {
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.smartExportMeterId)
        writer.N("deviceId")
        M4.b_2.a.a(writer, customScalarAdapters, value.deviceId)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typeName)
    }

}
