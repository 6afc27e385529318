/*
 * Reads and writes the serialisedDashboardItems string of the OnDashboard fragment of
 * GetTelnoNixQuery. fromJson scans the current object for that single key and requires it. toJson
 * writes the key into whatever object the caller has open, without beginning or ending one itself.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetTelnoNixQuery

/**
 * Fragment adapter for OnDashboard. DashboardScreenAdapter calls it after a reader.rewind() call.
 */
public object DashboardItemsAdapter : Adapter<GetTelnoNixQuery.OnDashboard> {
  private val RESPONSE_NAMES: List<String> = listOf("serialisedDashboardItems")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTelnoNixQuery.OnDashboard {
    var serialisedDashboardItems: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            serialisedDashboardItems = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is missing, missingField throws. Because DashboardScreenAdapter calls this
    // adapter unconditionally, a dashboard screen object without this string fails to parse as a
    // whole.
    return GetTelnoNixQuery.OnDashboard(
        serialisedDashboardItems = serialisedDashboardItems
            ?: missingField(reader, "serialisedDashboardItems")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTelnoNixQuery.OnDashboard
  ) {
    writer.name("serialisedDashboardItems")
    StringAdapter.toJson(writer, customScalarAdapters, value.serialisedDashboardItems)
  }
}
