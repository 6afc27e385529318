/*
 * Describes a GraphQL mutation that updates the user from an UpdateUserInput and reads back the
 * resulting viewer profile. serializeVariables writes the input, document() supplies the text, and
 * ADAPTER turns the reply into Data, then UpdateUser, then Viewer.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationObjectTypes
import unnamed.UpdateUserDataAdapter
import unnamed.UpdateUserInput
import unnamed.UpdateUserTypes
import unnamed.UpdateUserVariablesSerializer

data class UpdateUserDetailsMutation(
  val input: UpdateUserInput,
) : Mutation<UpdateUserDetailsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateUserVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  companion object {
    const val OPERATION_ID: String = "735b849c614f36874ff5e5919eb187cf9e45429fb13532a1ce438effb1400ad0"

    /**
     * This matches the operation name written in OPERATION_DOCUMENT, which also starts with a
     * lower-case letter.
     */
    const val OPERATION_NAME: String = "updateUserDetails"

    val OPERATION_DOCUMENT: String
      get() = "mutation updateUserDetails(\$input: UpdateUserInput!) { updateUser(input: \$input) { __typename viewer { __typename id givenName familyName email mobile pronouns } } }"

    val ADAPTER: Adapter<Data> =
      UpdateUserDataAdapter.obj()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationObjectTypes.type()).selections(UpdateUserTypes.type()).build()
  }

  data class Data(
    val updateUser: UpdateUser?,
  ) : Mutation.Data

  /**
   * updateUser and viewer are both nullable, so a reply missing them still parses and callers must
   * check each level before reading fields.
   */
  data class UpdateUser(
    val __typename: String,
    val viewer: Viewer?,
  )

  /**
   * Each field matches one entry in the viewer selection of the document. Only pronouns may be
   * null; the rest are non-null strings.
   */
  data class Viewer(
    val __typename: String,
    val id: String,
    val givenName: String,
    val familyName: String,
    val email: String,
    val mobile: String,
    val pronouns: String?,
  )
}
