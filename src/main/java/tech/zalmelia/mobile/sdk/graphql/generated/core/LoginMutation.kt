/*
 * Describes the GraphQL Login mutation, which sends an ObtainJSONWebTokenInput and reads back the
 * obtainKrakenToken result: an access token plus an optional refresh token and refresh expiry.
 * serializeVariables passes the job of writing the $input variable to LoginSerializer. adapter()
 * reads the response into Data through one LoginDataAdapter object that all instances share.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.LoginDataAdapter
import unnamed.LoginSelections
import unnamed.LoginSerializer
import unnamed.MutationObjectTypes
import unnamed.ObtainJSONWebTokenInput

data class LoginMutation(val input: ObtainJSONWebTokenInput) : Mutation<LoginMutation.Data> {
    override fun document(): String = DOCUMENT_TEXT

    override fun name(): String = "Login"

    override fun id(): String = "46706aa860b40ef3643d00286c8761b941cd25ac63254d2d43cdc35211052fd2"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        LoginSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * obtainKrakenToken is nullable, so a Data with no token result must be handled before reading
     * token.
     */
    data class Data(val obtainKrakenToken: ObtainKrakenToken?) : Mutation.Data

    /**
     * token is non-null whenever this object exists, while refreshToken and refreshExpiresIn are
     * each nullable on their own.
     */
    data class ObtainKrakenToken(
        val __typename: String,
        val refreshExpiresIn: Int?,
        val refreshToken: String?,
        val token: String,
    )

    companion object {
        val DOCUMENT_TEXT: String = "mutation Login(\$input: ObtainJSONWebTokenInput!) { obtainKrakenToken(input: \$input) { __typename refreshExpiresIn refreshToken token } }"

        val ADAPTER: Adapter<Data> = LoginDataAdapter.obj()

        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", MutationObjectTypes.Mutation.type()).selections(LoginSelections.selections()).build()
    }
}
