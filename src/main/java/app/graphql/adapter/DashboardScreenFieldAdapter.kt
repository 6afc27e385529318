/*
 * Converts the data payload of GetTelnoNixQuery to and from DashboardQueryData, whose one field is
 * the nullable dashboardScreen.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetTelnoNixQuery

public object DashboardScreenFieldAdapter : Adapter<GetTelnoNixQuery.DashboardQueryData> {
  private val RESPONSE_NAMES: List<String> = listOf("dashboardScreen")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTelnoNixQuery.DashboardQueryData {
    var dashboardScreen: GetTelnoNixQuery.DashboardScreen? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the dashboardScreen object before DashboardScreenAdapter reads it, and
        // that adapter's reader.rewind() calls depend on this buffering. A JSON null bypasses the
        // inner adapter and yields null.
        0 -> dashboardScreen =
            DashboardScreenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetTelnoNixQuery.DashboardQueryData(
        dashboardScreen = dashboardScreen
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTelnoNixQuery.DashboardQueryData
  ) {
    writer.name("dashboardScreen")
    DashboardScreenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.dashboardScreen)
  }
}
