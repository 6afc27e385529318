/*
 * Writes the accountNumber variable of UsageInfoQuery as a named, non-null JSON string field into
 * an object the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.UsageInfoQuery

object AccountInputAdapter2 {

    fun writeInput(writer: JsonWriter, value: UsageInfoQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
