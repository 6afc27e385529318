/*
 * Writes the one mprn variable of GetGasAgreementsForMeterQuery through NullableStringAdapter,
 * unlike the account number writers in this package, which use StringAdapter.
 */
package app.graphql.adapters2

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasAgreementsForMeterQuery

object MprnInputAdapter {
    fun write(
        writer: JsonWriter,
        value: GetGasAgreementsForMeterQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("mprn")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.mprn)
    }

}
