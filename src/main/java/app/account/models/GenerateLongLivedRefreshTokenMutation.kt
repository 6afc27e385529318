/*
 * Wraps the GraphQL mutation that exchanges an ObtainLongLivedRefreshTokenInput for a refresh
 * token and its expiry. Apollo writes the input through RefreshTokenInputSerializer, and
 * ObtainLongLivedRefreshTokenAdapter parses the reply into Data, which holds a nullable
 * ObtainLongLivedRefreshToken result. Each class compares its fields by value, and the result
 * class hides the token text in its string form.
 */
package app.account.models

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.GenerateLongLivedRefreshTokenSelections
import app.banking.ObtainLongLivedRefreshTokenInput
import app.graphql.adapter.ObtainLongLivedRefreshTokenAdapter
import app.graphql.adapter.RefreshTokenInputSerializer

class GenerateLongLivedRefreshTokenMutation(val input: ObtainLongLivedRefreshTokenInput) : Mutation<GenerateLongLivedRefreshTokenMutation.Data> {
    companion object Document {
        fun document() = "mutation generateLongLivedRefreshToken(\$input: ObtainLongLivedRefreshTokenInput!) { obtainLongLivedRefreshToken(input: \$input) { refreshToken refreshExpiresIn } }"
    }

    /**
     * Operation id paired with the document string above; both must refer to the same operation.
     */
    override fun id() = "9e6c2d071d95bff4ebc082d6f588199a35a2227d9a84f3c3739904d19643663a"

    override fun name() = "generateLongLivedRefreshToken"

    override fun document() = Document.document()

    override fun adapter() = ObtainLongLivedRefreshTokenAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", app.banking.Mutation.type)
        .selections(GenerateLongLivedRefreshTokenSelections.__root)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Serialization of input is delegated, and this operation is passed in so the serializer
        // can read input from it.
        RefreshTokenInputSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The identity check runs first, then input alone decides equality; hashCode also uses only
     * input, so equal mutations hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GenerateLongLivedRefreshTokenMutation) {
            return false
        }
        if (this.input != other.input) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString() = "GenerateLongLivedRefreshTokenMutation(input=$input)"

    class Data(val obtainLongLivedRefreshToken: ObtainLongLivedRefreshToken?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.obtainLongLivedRefreshToken != other.obtainLongLivedRefreshToken) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return obtainLongLivedRefreshToken?.hashCode() ?: 0
        }

        override fun toString() = "Data(obtainLongLivedRefreshToken=$obtainLongLivedRefreshToken)"
    }

    /**
     * refreshToken may be null in the response, while refreshExpiresIn is always present as a
     * non-null Int.
     */
    class ObtainLongLivedRefreshToken(
        val refreshToken: String?,
        val refreshExpiresIn: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ObtainLongLivedRefreshToken) {
                return false
            }
            if (this.refreshToken != other.refreshToken) {
                return false
            }
            if (this.refreshExpiresIn != other.refreshExpiresIn) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null token contributes 0: a null token with refreshExpiresIn 3600 gives 31 * 0 +
            // 3600 = 3600.
            var result = refreshToken?.hashCode() ?: 0
            result = 31 * result + refreshExpiresIn.hashCode()
            return result
        }

        /**
         * The token is printed as a fixed mask, but equals and hashCode above still compare and
         * hash the real token.
         */
        override fun toString() = "ObtainLongLivedRefreshToken(refreshToken=****, refreshExpiresIn=$refreshExpiresIn)"
    }
}
