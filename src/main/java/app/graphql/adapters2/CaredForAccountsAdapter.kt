/*
 * Converts the response data of CaredForAccountsQuery between JSON and its Data object, which
 * holds one required list of strings named caredForAccounts. fromJson scans the object's names and
 * stores the list in a local variable, and toJson writes it back under the same name.
 */
package app.graphql.adapters2

import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import account.tariffcodes.CaredForAccountsQuery

object CaredForAccountsAdapter : Adapter<CaredForAccountsQuery.Data> {
    private val RESPONSE_FIELDS = listOf("caredForAccounts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaredForAccountsQuery.Data {
        var caredForAccounts: List<String>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> caredForAccounts = list(stringAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The list is required. If the field never appeared, parsing stops with an exception
        // instead of returning Data, but an empty array still passes.
        if (caredForAccounts == null) {
            missingField(reader, "caredForAccounts")
            throw MissingFieldException()
        }
        return CaredForAccountsQuery.Data(
                caredForAccounts = caredForAccounts
        )
    }

    /**
     * toJson writes only the caredForAccounts name/value pair, so the caller must already have
     * opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaredForAccountsQuery.Data) {
        writer.name("caredForAccounts")
        list(stringAdapter).toJson(writer, customScalarAdapters, value.caredForAccounts)
    }
}
