/*
 * Converts the ObtainKrakenToken result of LoginMutation, which holds an optional Int refresh
 * lifetime, an optional refresh token and a required token. fromJson accepts the fields in any
 * order and fails only when token is absent. toJson writes all three keys, including null values.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.LoginMutation

object RefreshTokenAdapter : Adapter<LoginMutation.ObtainKrakenToken> {
    private val RESPONSE_NAMES = listOf("refreshExpiresIn", "refreshToken", "token")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LoginMutation.ObtainKrakenToken {
        var refreshExpiresIn: Int? = null
        var refreshToken: String? = null
        var token: String? = null
        // A bare break inside the when exits this while loop, just as the labelled break@loop does
        // in the other adapters. It is reached once selectName returns an index outside 0..2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter maps a JSON null to null, so refreshExpiresIn ends up null
                // both when the key is missing and when its value is null.
                0 -> refreshExpiresIn = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> refreshToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only token is required; a response without refreshToken or refreshExpiresIn still parses
        // and leaves them null.
        if (token == null) {
            // Reports the missing required field and throws.
            missingField(reader, "token")
        }
        return LoginMutation.ObtainKrakenToken(refreshExpiresIn = refreshExpiresIn, refreshToken = refreshToken, token = token)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginMutation.ObtainKrakenToken
    ) {
        writer.name("refreshExpiresIn")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.refreshExpiresIn)
        writer.name("refreshToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
