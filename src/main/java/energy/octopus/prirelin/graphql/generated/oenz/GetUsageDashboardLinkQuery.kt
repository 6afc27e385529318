/*
 * Defines an Apollo Kotlin query with no variables that reads the viewer's id and accounts, and
 * for accounts of type AccountType, the usageDashboard URL. The query class supplies the fixed id,
 * name, document text and root field. Its shared adapter reads the response into the chain Data,
 * Viewer, Account, OnAccountType, Urls.
 */
package energy.octopus.prirelin.graphql.generated.oenz

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ConditionsOfViewer
import unnamed.ResponseType
import unnamed.UsageDashboardLinkDataAdapter

/**
 * This is a plain class with no properties, so equals and hashCode are overridden to make every
 * instance interchangeable.
 */
class GetUsageDashboardLinkQuery : Query<GetUsageDashboardLinkQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  override fun document(): String = Companion.getQueryText()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The query takes no variables.
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  /**
   * Two instances are equal whenever they share a runtime class, and hashCode uses that class's
   * hash, so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "980cda098daa34af0fd007cafc9ee7e537dd49c201360190ea6dc4d6d3b5e0b7"

    const val OPERATION_NAME: String = "GetUsageDashboardLink"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ResponseType.build())
            .selections(ConditionsOfViewer.build())
            .build()

    private val ADAPTER: Adapter<Data> = UsageDashboardLinkDataAdapter.obj()

    // The inline fragment "... on AccountType" selects urls only for accounts of that concrete
    // type. It maps to the nullable onAccountType property rather than to fields on Account
    // itself.
    fun getQueryText(): String =
        "query GetUsageDashboardLink { viewer { __typename id accounts { __typename number ... on AccountType { urls { __typename usageDashboard } } } } }"
  }

  data class Data(
    val viewer: Viewer?,
  ) : Query.Data

  data class Viewer(
    val __typename: String,
    val id: String,
    val accounts: List<Account>?,
  )

  data class Account(
    val __typename: String,
    val number: String?,
    val onAccountType: OnAccountType?,
  )

  /**
   * This class has no __typename because the fragment's fields belong to the enclosing account
   * object.
   */
  data class OnAccountType(
    val urls: Urls?,
  )

  data class Urls(
    val __typename: String,
    val usageDashboard: String?,
  )
}
