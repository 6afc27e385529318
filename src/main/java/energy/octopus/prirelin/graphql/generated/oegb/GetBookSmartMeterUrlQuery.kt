/*
 * Defines the GraphQL query that looks up the booking URL for a smart meter installation from an
 * account number and a property id. The Apollo runtime writes the two variables through
 * serializeVariables, sends document() or id(), and reads the response through ADAPTER into Data.
 * ROOT_FIELD gives the selection tree used to map that response. Both ADAPTER and ROOT_FIELD live
 * in the companion, so every query instance shares them.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetBookSmartMeterUrlQueryDataAdapter
import unnamed.GetBookSmartMeterUrlQuerySelections
import unnamed.GetBookSmartMeterUrlQueryVariablesAdapter
import unnamed.QueryRootType

/**
 * accountNumber is the argument to urls, while propertyId only reaches the nested
 * bookSmartMeterInstallation field; both are non-null to match String! and Int! in the query text.
 */
data class GetBookSmartMeterUrlQuery(
  val accountNumber: String,
  val propertyId: Int,
) : Query<GetBookSmartMeterUrlQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = queryText()

  override fun id(): String = "dfbac25a746a5f798200f92073f3267a19b56667a097483da22db9479a8f3a2b"

  override fun name(): String = "getBookSmartMeterUrl"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBookSmartMeterUrlQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The result is nullable at two levels, urls and bookSmartMeterInstallation, so a caller has to
   * handle a null at each before it has a URL.
   */
  data class Data(
    val urls: Urls?,
  ) : Query.Data

  data class Urls(
    val __typename: String,
    val bookSmartMeterInstallation: String?,
  )

  companion object {
    /**
     * Each backslash-escaped dollar keeps a literal $ for the GraphQL variable rather than
     * starting a Kotlin string template.
     */
    fun queryText(): String =
      "query getBookSmartMeterUrl(\$accountNumber: String!, \$propertyId: Int!) { urls(accountNumber: \$accountNumber) { __typename bookSmartMeterInstallation(propertyId: \$propertyId) } }"

    @Suppress("UNCHECKED_CAST")
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.type)
      .selections(GetBookSmartMeterUrlQuerySelections.root).build()

    @Suppress("UNCHECKED_CAST")
    val ADAPTER: Adapter<Data> = GetBookSmartMeterUrlQueryDataAdapter.obj()
  }
}
