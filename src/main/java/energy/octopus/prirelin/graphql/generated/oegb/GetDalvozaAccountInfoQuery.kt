/*
 * Defines the GraphQL query that fetches one account's enrollment status, eligibility with any
 * ineligibility reasons, and a web URL given as url, domain and path. The Apollo runtime names the
 * operation through id, document and name, writes the single accountNumber variable through
 * serializeVariables, and reads the JSON reply through adapter() into AccountInfoData. The nested
 * data classes follow the shape of the query's selection set, so a change to QueryDocument needs
 * matching changes to these classes and to the adapter.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountInfoDataAdapter
import unnamed.AccountInfoVariablesSerializer
import unnamed.EnrollmentStatus
import unnamed.IneligibilityReason
import unnamed.ObjectType
import unnamed.OctoplusSelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier")
data class GetDalvozaAccountInfoQuery(
  val accountNumber: String,
) : Query<GetDalvozaAccountInfoQuery.AccountInfoData> {
  /**
   * Returns the fixed OPERATION_ID constant; nothing is computed from the document when this is
   * called.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = QueryDocument

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates the writing of the variables, here only accountNumber, to
    // AccountInfoVariablesSerializer, which receives this query instance.
    AccountInfoVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Hands back the one shared ADAPTER held in the companion, so no new adapter is built for each
   * call.
   */
  override fun adapter(): Adapter<AccountInfoData> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  public data class AccountInfoData(
    public val dalvozaAccountInfo: DalvozaAccountInfo?,
  ) : Query.Data {
    /**
     * The label reads "Data" rather than the class name, so an empty reply prints as
     * "Data(dalvozaAccountInfo=null)".
     */
    override fun toString(): String = "Data(dalvozaAccountInfo=$dalvozaAccountInfo)"
  }

  companion object {
    public const val OPERATION_ID: String =
        "0b633bb896c3d89a20f1afd0cc4e14c287dc5f887d1184604a3d5d39e28e97b0"

    /**
     * accountNumber is declared String!, so it must always be sent. dalvozaAccountInfo can still
     * come back null.
     */
    public val QueryDocument: String
      get() = "query GetDalvozaAccountInfo(\$accountNumber: String!) { dalvozaAccountInfo(accountNumber: \$accountNumber) { __typename enrollmentStatus dalvozaEligibility { __typename isEligible ineligibilityReasons } dalvozaSnapWebUrl { __typename url domain path } } }"

    public const val OPERATION_NAME: String = "GetDalvozaAccountInfo"

    /**
     * obj() wraps AccountInfoDataAdapter as an object adapter; this is built once, when the
     * companion is first used.
     */
    private val ADAPTER: Adapter<AccountInfoData> = AccountInfoDataAdapter.obj()

    /**
     * The root field is named "data", and its selections come from OctoplusSelections rather than
     * being read from QueryDocument.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectType.type()).selections(OctoplusSelections.selections()).build()
  }

  /**
   * Every field except __typename is nullable, so code that reads the status, eligibility or URL
   * must handle each one being absent.
   */
  public data class DalvozaAccountInfo(
    public val __typename: String,
    public val enrollmentStatus: EnrollmentStatus?,
    public val dalvozaEligibility: DalvozaEligibility?,
    public val dalvozaSnapWebUrl: DalvozaSnapWebUrl?,
  )

  /**
   * isEligible can be null as well as true or false, and ineligibilityReasons can be null rather
   * than an empty list.
   */
  public data class DalvozaEligibility(
    public val __typename: String,
    public val isEligible: Boolean?,
    public val ineligibilityReasons: List<IneligibilityReason>?,
  )

  /**
   * The three URL parts are non-null whenever this object is present, but dalvozaSnapWebUrl itself
   * can be null.
   */
  public data class DalvozaSnapWebUrl(
    public val __typename: String,
    public val url: String,
    public val domain: String,
    public val path: String,
  )
}
