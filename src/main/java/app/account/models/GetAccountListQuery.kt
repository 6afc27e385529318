/*
 * Describes the GraphQL query GetAccountList, which takes no variables and asks for the viewer's
 * accounts, reading only each account's number and __typename. Apollo calls id, document and name
 * to identify the operation, rootField for the compiled selection tree, and adapter to turn the
 * response into the nested Data, Viewer and Account classes.
 */
package app.account.models

import app.account.queries.GetAccountListSelections
import app.banking.QuerySchema
import app.graphql.adapter.ViewerFieldAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("RemoveEmptyPrimaryConstructor", "UNNECESSARY_SAFE_CALL", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATED_SINCE_KOTLIN", "unused")
class GetAccountListQuery() : Query<GetAccountListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing, since the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = ViewerFieldAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.type).selections(
      GetAccountListSelections.__data
    ).build()

  /**
   * Every GetAccountListQuery instance equals every other, because there are no variables to
   * compare; hashCode below keeps this consistent by hashing only the class.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The user's accounts
   */
  data class Account(
    val number: String?,
    val `__typename`: String,
  )

  data class Viewer(
    /**
     * The user's accounts
     */
    val accounts: List<Account?>?,
  ) {
    // Drops null entries, so [A, null, B] gives [A, B]; when accounts itself is null the result is
    // null, not an empty list.
    fun accountsFilterNotNull(): List<Account>? = accounts?.filterNotNull()
  }

  data class Data(
    val viewer: Viewer?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "1f4031a35ea362ac2f04f24a87619638d5549a5e5d2e487814074678adb5c340"

    val OPERATION_DOCUMENT: String
      get() = "query GetAccountList { viewer { accounts { number __typename } } }"

    const val OPERATION_NAME: String =
        "GetAccountList"
  }
}
