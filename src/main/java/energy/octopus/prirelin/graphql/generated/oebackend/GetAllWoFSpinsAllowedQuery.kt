/*
 * Describes a GraphQL query that asks for the same spinsAllowed field twice for one account
 * number, once per fuel type, and returns both counts together. The query text aliases the two
 * calls as electricity and gas, so the reply JSON carries those keys and ADAPTER maps them onto
 * the Data fields of the same names. The accountNumber property is written as the only variable by
 * serializeVariables.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.GetAllWoFSpinsAllowedAdapter
import unnamed.GetAllWoFSpinsAllowedSelections
import unnamed.GetAllWoFSpinsAllowedVariablesSerializer

/**
 * AUTO-GENERATED FILE. DO NOT MODIFY.
 */
data class GetAllWoFSpinsAllowedQuery(
  val accountNumber: String
) : Query<GetAllWoFSpinsAllowedQuery.Data> {
  override fun document(): String = documentText()

  override fun name(): String = "GetAllWoFSpinsAllowed"

  override fun id(): String = "ac481c8f93e3354edba1c0ba04203598d6c21433d48ec3780716535719fecfc6"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GetAllWoFSpinsAllowedVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Each side is null on its own when the server returns null for that alias, and spinsAllowed may
   * itself be null even when its parent object is present.
   */
  data class Data(
    val electricity: Electricity?,
    val gas: Gas?
  ) : Query.Data

  data class Electricity(
    val __typename: String,
    val spinsAllowed: Int?
  )

  data class Gas(
    val __typename: String,
    val spinsAllowed: Int?
  )

  companion object {
    /**
     * Both aliases reuse $accountNumber, so one variable value drives both results and only the
     * fuelType argument differs between them.
     */
    fun documentText(): String =
        "query GetAllWoFSpinsAllowed(\$accountNumber: String!) { electricity: fendaDexSpinsAllowed(accountNumber: \$accountNumber, fuelType: ELECTRICITY) { __typename spinsAllowed } gas: fendaDexSpinsAllowed(accountNumber: \$accountNumber, fuelType: GAS) { __typename spinsAllowed } }"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ControllerListAdapter.type()).selections(
        GetAllWoFSpinsAllowedSelections.rootSelections()).build()

    val ADAPTER: Adapter<Data> = GetAllWoFSpinsAllowedAdapter.obj()
  }
}
