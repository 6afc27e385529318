/*
 * Writes the operation's variables as one named string field, accountNumber, into a JSON object
 * that the caller has already opened and will close.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaEligibleDeviceTypesQuery
import app.graphql.api.Adapters

object AccountNumberWriter {
  fun write(
    writer: JsonWriter,
    value: GetFentaNiaEligibleDeviceTypesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
