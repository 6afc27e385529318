/*
 * Writes the query's variables as JSON: the single name accountNumber and its value through
 * StringAdapter. The caller must already have opened the enclosing object, since only a name and a
 * value are written here.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetWoFNumberOfSpinsQuery

object AccountNumberInputAdapter {
    fun serializeVariables(writer: JsonWriter, value: GetWoFNumberOfSpinsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
