/*
 * Describes a GraphQL query with no parameters that lists the number of each account under the
 * viewer. Apollo sends the fixed document, writes no variables, and parses the reply through
 * ADAPTER into AccountListData, whose nullable viewer holds a nullable list of AccountSummary. The
 * class has no fields, so every instance is interchangeable, and equals() and hashCode() reflect
 * that.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountListQueryAdapter
import unnamed.AccountListRootFieldSelections
import unnamed.CollectionsKt
import unnamed.ObjectTypes

class GetAccountListQuery : Query<GetAccountListQuery.AccountListData> {
  override fun adapter(): Adapter<AccountListData> = ADAPTER

  override fun document(): String = getDocument()

  /**
   * Two objects are equal exactly when their runtime classes match. A null argument gives null,
   * which never equals the class, so the result is false.
   */
  override fun equals(other: Any?): Boolean = other?.let{ it::class.java} == this::class.java

  /**
   * Hashes by class so all equal instances share one value, which keeps the equals and hashCode
   * contract.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "c078a763f4b9f3835505a372c5404c4b5896631d064ba27d68c1c7c5326843bc"

  override fun name(): String = "GetAccountList"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) { /* no variables */ }

  companion object {
    private val ADAPTER: Adapter<AccountListData> = AccountListQueryAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name  = "data",
        type  = ObjectTypes.Query.type()
      )
      .selections(AccountListRootFieldSelections.selections())
      .build()

    fun getDocument(): String = "query GetAccountList { viewer { __typename accounts { __typename number } } }"
  }

  data class AccountListData(
    val viewer: Viewer?,
  ) : Query.Data {
    override fun toString(): String = "Data(viewer=$viewer)"
  }

  data class Viewer(
    val __typename: String,
    val accounts: List<AccountSummary>?,
  ) {
    /**
     * Returns null when accounts is null, and otherwise returns what CollectionsKt.toList gives
     * for that list.
     */
    fun accountsCopy(): List<AccountSummary>? = if (this.accounts == null) null else CollectionsKt.toList(this.accounts)

    override fun toString(): String = "Viewer(__typename=$__typename, accounts=$accounts)"
  }

  data class AccountSummary(
    val __typename: String,
    val number: String?,
  ) {
    override fun toString(): String = "Account(__typename=$__typename, number=$number)"
  }
}
