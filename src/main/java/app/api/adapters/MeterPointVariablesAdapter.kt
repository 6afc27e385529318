/*
 * Writes the two string variables of GetElectricityAgreementForMeterQuery, propertyId then
 * meterPointId, into an object the caller has already opened. Both go through the non-null
 * StringAdapter, so neither is ever written as null.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import app.electricity.query.GetElectricityAgreementForMeterQuery

object MeterPointVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: GetElectricityAgreementForMeterQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.propertyId)
    writer.name("meterPointId")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.meterPointId)
  }
}
