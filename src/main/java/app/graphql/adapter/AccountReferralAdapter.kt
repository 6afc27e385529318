/*
 * Reads and writes the data object of GetEldaRiaQuery, whose one field, account, is handled by
 * ReferralsAdapter wrapped in obj() and nullable().
 */
package app.graphql.adapter

import app.account.models.GetEldaRiaQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Root data of GetEldaRiaQuery.
 */
object AccountReferralAdapter : Adapter<GetEldaRiaQuery.Data> {
    /**
     * Index 0 from selectName means the key is account, and any other result ends the read loop.
     */
    private val RESPONSE_KEYS = listOf("account")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetEldaRiaQuery.Data {
        var account: GetEldaRiaQuery.Account? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A JSON null gives a null account. No missingField check follows, so an absent
                // key also yields null instead of an error.
                0 -> account = ReferralsAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetEldaRiaQuery.Data(
            account
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetEldaRiaQuery.Data
    ) {
        writer.name("account")
        ReferralsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
