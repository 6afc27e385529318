/*
 * Describes the GraphQL mutation that exchanges its input for a long-lived refresh token together
 * with the token's expiry value. Apollo obtains the operation's constants through the overrides,
 * writes the input with the dedicated variables serializer, and parses the response with the data
 * adapter into Data.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.FieldTypes
import unnamed.GenerateLongLivedRefreshTokenDataAdapter
import unnamed.GenerateLongLivedRefreshTokenSelections
import unnamed.GenerateLongLivedRefreshTokenVariables
import unnamed.ObtainLongLivedRefreshTokenInput

data class GenerateLongLivedRefreshTokenMutation(
    val input: ObtainLongLivedRefreshTokenInput,
) : Mutation<GenerateLongLivedRefreshTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GenerateLongLivedRefreshTokenVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
      val obtainLongLivedRefreshToken: ObtainLongLivedRefreshToken?,
  ) : Mutation.Data

  /**
   * refreshToken may be null even when the payload is present, while refreshExpiresIn is a
   * non-null Int, so a present expiry value does not imply that a token was returned.
   */
  data class ObtainLongLivedRefreshToken(
      val __typename: String,
      val refreshToken: String?,
      val refreshExpiresIn: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "179d78b15b72d18b204c67e67feeae19bb32bff47c3e2661079ef2cd87e8af39"

    /**
     * The operation is named generateLongLivedRefreshToken while the root field it calls is
     * obtainLongLivedRefreshToken, so the Data property follows the field name, not the operation
     * name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation generateLongLivedRefreshToken(\$input: ObtainLongLivedRefreshTokenInput!) { obtainLongLivedRefreshToken(input: \$input) { __typename refreshToken refreshExpiresIn } }"

    /**
     * Starts with a lowercase letter to match the operation name inside the document text exactly,
     * unlike the capitalized class name.
     */
    const val OPERATION_NAME: String = "generateLongLivedRefreshToken"

    private val ADAPTER: Adapter<Data> =
        GenerateLongLivedRefreshTokenDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
            "data", FieldTypes.mutationType
        ).selections(GenerateLongLivedRefreshTokenSelections.root).build()
  }
}
