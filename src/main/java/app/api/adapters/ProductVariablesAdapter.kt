/*
 * Writes the three variables of GetElectricityFactLabelsQuery in a fixed order. language goes
 * through FactLabelLanguageAdapter, productId is written as a plain string, and serviceProvider
 * goes through EnumAdapter5.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import app.electricity.query.GetElectricityFactLabelsQuery
import adapters.EnumAdapter5

object ProductVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: GetElectricityFactLabelsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("language")
    FactLabelLanguageAdapter.toJson(writer, customScalarAdapters, `value`.language)
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.productId)
    writer.name("serviceProvider")
    // nullable() writes a null serviceProvider as JSON null without passing it to EnumAdapter5.
    EnumAdapter5.nullable().toJson(writer, customScalarAdapters,
        `value`.serviceProvider)
  }
}
