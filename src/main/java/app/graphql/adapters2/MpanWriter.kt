/*
 * Writes the mpan variable of GetElectricityAgreementsForMeterQuery into a JSON object the caller
 * has opened. The value goes through nullableStringAdapter, so mpan may be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetElectricityAgreementsForMeterQuery

object MpanWriter {
    fun write(writer: JsonWriter, value: GetElectricityAgreementsForMeterQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("mpan")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.mpan)
    }
}
