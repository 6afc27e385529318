/*
 * Writes the accountNumber variable of the rewards account query as one named string into a JSON
 * object that the caller has already begun.
 */
package app.graphql.adapters2

import account.tariffcodes.GetDalvozaAccountInfoQuery as GetRewardsAccountInfoQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberWriter {
    fun write(writer: JsonWriter, value: GetRewardsAccountInfoQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
