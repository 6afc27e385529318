/*
 * Describes a GraphQL query, keyed by one account number, that reads the viewer's email together
 * with that account's delivery preference, billing postcode and number. As a data class, two
 * instances are equal exactly when their accountNumber values match. Writing variables, parsing
 * the response and building the root field tree are handled by shared helpers, and the last two
 * are created once in the companion object.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountSelections
import unnamed.CommsDeliveryDataAdapter
import unnamed.CommsDeliveryPreference
import unnamed.CommsDeliveryVariablesSerializer
import unnamed.ObjectTypes

data class GetCommsDeliveryPreferenceQuery(
  val accountNumber: String
) : Query<GetCommsDeliveryPreferenceQuery.Data> {
  override fun id(): String = "7d38e45b3d081dc341654575a9292a2f1d286a242d5a791f5fcf904fa095f70b"

  override fun name(): String = "GetCommsDeliveryPreference"

  override fun document(): String = document_

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this instance so the serializer can read accountNumber for the document's
    // \$accountNumber variable.
    CommsDeliveryVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val viewer: Viewer?,
    val account: Account?
  ) : Query.Data

  /**
   * Unlike every field of Account, email is declared non-null, so parsed data must carry it
   * whenever viewer is present.
   */
  data class Viewer(
    val __typename: String,
    val email: String
  )

  data class Account(
    val __typename: String,
    val commsDeliveryPreference: CommsDeliveryPreference?,
    val billingAddressPostcode: String?,
    val number: String?
  )

  companion object {
    const val document_ =
        "query GetCommsDeliveryPreference(\$accountNumber: String!) { viewer { __typename email } account(accountNumber: \$accountNumber) { __typename commsDeliveryPreference billingAddressPostcode number } }"

    private val ADAPTER: Adapter<Data> = CommsDeliveryDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.query())
        .selections(AccountSelections.selections())
        .build()
  }
}
