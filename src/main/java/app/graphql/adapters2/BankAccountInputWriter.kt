package app.graphql.adapters2

import account.tariffcodes.RecentElectricityMeterReadingsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/** Writes the variables of the recent electricity meter readings query. */
object BankAccountInputWriter {
  /** Writes the account number and meter id into the outgoing GraphQL variables. */
  fun writeVariables(writer: JsonWriter, value: RecentElectricityMeterReadingsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Both variables are non-null strings and are written unconditionally, accountNumber first,
    // then meterId. The keys are the GraphQL variable names.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("meterId")
    StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
  }

    fun writeAccountAndMeter(
        writer: JsonWriter,
        value: RecentElectricityMeterReadingsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = writeVariables(writer, value, customScalarAdapters, withDefaultValues)
}
