package app.graphql.adapters2

import account.tariffcodes.GetElectricityAgreementsForMeterQuery

object MpanWriter {
    fun write(writer: JsonWriter, value: GetElectricityAgreementsForMeterQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("mpan")
        // The mpan name is always written, even when the value is null.
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.mpan)
    }
}
