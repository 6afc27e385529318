/*
 * Converts the account object of GetEldaRiaQuery between JSON and GetEldaRiaQuery.Account, and
 * passes the referrals connection to AccountEdgesConnectionAdapter. fromJson accepts keys in any
 * order and stops at the first selectName result outside 0 to 2. toJson writes referrals, number
 * and __typename in that fixed order into an object the caller has opened.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.account.models.GetEldaRiaQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Account of GetEldaRiaQuery. referrals and number are optional, and __typename is
 * required.
 */
object ReferralsAdapter : Adapter<GetEldaRiaQuery.Account> {
    private val RESPONSE_KEYS = listOf("referrals", "number", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEldaRiaQuery.Account {
        var referrals: GetEldaRiaQuery.Referrals? = null
        var number: String? = null
        var typeName: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj() opens and closes the nested referrals object, and nullable() turns a JSON
                // null into a null referrals.
                0 -> referrals = AccountEdgesConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField throws when __typename never appeared, which also makes typeName non-null
        // below.
        if (typeName == null) {
            missingField(reader, "__typename")
        }

        return GetEldaRiaQuery.Account(
                referrals,
                number,
                typeName
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetEldaRiaQuery.Account
    ) {
        writer.name("referrals")
        AccountEdgesConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.referrals)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        // The property typeName is written under the JSON key __typename, matching how fromJson
        // reads it.
        StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
    }
}
