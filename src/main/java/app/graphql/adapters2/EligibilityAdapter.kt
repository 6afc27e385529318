/*
 * Converts the eligibility object between JSON and GetDalvozaAccountInfoQuery.DalvozaEligibility:
 * a nullable isEligible flag and a nullable list of ineligibility reasons, each reason decoded by
 * OwnerIdAdapter into an IneligibilityReasonsEnum.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetDalvozaAccountInfoQuery
import adapters4.OwnerIdAdapter
import app.graphql.api.Adapters

public object EligibilityAdapter : Adapter<GetDalvozaAccountInfoQuery.DalvozaEligibility> {
  private val RESPONSE_NAMES = listOf<String>("isEligible", "ineligibilityReasons")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDalvozaAccountInfoQuery.DalvozaEligibility {
    var isEligible: Boolean? = null
    // The element type must match what OwnerIdAdapter produces, since the list adapter's result is
    // assigned here directly.
    var ineligibilityReasons: List<app.energy.control.IneligibilityReasonsEnum?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
        isEligible = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Null elements are kept, unlike the events list in AccountEventsAdapter, so [A, null]
        // stays a two-element list, and a null list stays null.
        1 ->
        ineligibilityReasons =
            Adapters.nullable(Adapters.list(Adapters.nullable(OwnerIdAdapter))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetDalvozaAccountInfoQuery.DalvozaEligibility(
      isEligible = isEligible
      ,ineligibilityReasons = ineligibilityReasons
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDalvozaAccountInfoQuery.DalvozaEligibility,
  ) {
    // isEligible may be written as a JSON null, so a missing flag comes back as null after a write
    // and reread.
    writer.name("isEligible")
    Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligible)
    writer.name("ineligibilityReasons")
    Adapters.nullable(Adapters.list(Adapters.nullable(OwnerIdAdapter))).toJson(writer,
        customScalarAdapters, value.ineligibilityReasons)
  }
}
