/*
 * Parses a dashboardScreen object of GetTelnoNixQuery by reading it three times: once for
 * __typename, then once more for each fragment adapter after a rewind. Rewinding needs a reader
 * that can replay the object, which DashboardScreenFieldAdapter supplies by wrapping this adapter
 * with obj(true). toJson writes __typename and then lets both fragment adapters append their
 * fields to the same object. As a result, the output is flat rather than nested.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetTelnoNixQuery

public object DashboardScreenAdapter : Adapter<GetTelnoNixQuery.DashboardScreen> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTelnoNixQuery.DashboardScreen {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind before each fragment so it reads the same object from the start
    reader.rewind()
    val onIdentifiableInterface = IdTypenameAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    // This read runs last, so when control returns to the caller, the reader is left wherever
    // DashboardItemsAdapter's loop stopped.
    val onDashboard = DashboardItemsAdapter.fromJson(reader, customScalarAdapters)
    return GetTelnoNixQuery.DashboardScreen(
        __typename = __typename ?: missingField(reader, "__typename"),
        onIdentifiableInterface = onIdentifiableInterface,
        onDashboard = onDashboard
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTelnoNixQuery.DashboardScreen
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IdTypenameAdapter.toJson(writer, customScalarAdapters,
        value.onIdentifiableInterface)
    DashboardItemsAdapter.toJson(writer, customScalarAdapters, value.onDashboard)
  }
}
