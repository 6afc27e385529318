package app.account.models

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import adapters.LoginResponseAdapter
import adapters.LoginVariablesWriter
import app.banking.MutationType
import app.banking.ObtainJSONWebTokenInput
import selections.LoginSelections

/** Represents the log in mutation. */
data class LoginMutation(
  val input: ObtainJSONWebTokenInput,
) : Mutation<LoginMutation.Data> {

  // Adapter that reads the response into [Data].
  override fun adapter() =
    LoginResponseAdapter.obj()

  override fun id() =
    "6586623c781c64c898401ca716fc0241c8592cd5dbfb90fcdc272e63be5a4167"

  override fun document(): String =
    document

  // Writes the operation's variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) =
    LoginVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun rootField() =
    CompiledField.Builder("data", MutationType.type)
      .selections(LoginSelections.root)
      .build()

  /**
   * Matches the operation name in [document], not the mutation field it calls.
   */
  override fun name() = "Login"

  companion object {
    /**
     * \$ keeps $input literal instead of starting a Kotlin string template.
     */
    val document: String
      get() = "mutation Login(\$input: ObtainJSONWebTokenInput!) { obtainKrakenToken(input: \$input) { refreshExpiresIn refreshToken token } }"
  }

  /** Provides the result of the obtainKrakenToken mutation. */
  data class Data(
    val obtainKrakenToken: ObtainKrakenToken?,
  ) : Mutation.Data

  /**
   * Only token is non-null, so callers must handle a missing refresh token or refresh expiry.
   */
  data class ObtainKrakenToken(
    /** The refresh expiry of the token. */
    val refreshExpiresIn: Int?,
    /** The refresh token. */
    val refreshToken: String?,
    /** The token. */
    val token: String,
  )
}
