package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargePointDevicesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of GetFentaNiaChargePointDevicesQuery. propertyId is written even when
 * null, as an explicit JSON null.
 */
internal object FentaNiaAccountWriter {
  fun write(
    writer: JsonWriter,
    value: GetFentaNiaChargePointDevicesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("propertyId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
