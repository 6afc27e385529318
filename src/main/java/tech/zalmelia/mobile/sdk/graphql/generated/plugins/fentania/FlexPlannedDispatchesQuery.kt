/*
 * Describes the FlexPlannedDispatches query, which fetches the planned dispatches for one device
 * identified by deviceId. Apollo sends the fixed id, document and name, and serializeVariables
 * writes deviceId as the only variable. The reply decodes through ADAPTER into Data, which holds a
 * nullable list of FlexPlannedDispatch items. Unlike the mutations here, it implements Query, so
 * Data extends Query.Data.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import unnamed.CompiledTypes
import unnamed.DateTimeAdapter
import unnamed.DispatchType
import unnamed.FlexPlannedDispatchesAdapter
import unnamed.FlexPlannedDispatchesSelections
import unnamed.FlexPlannedDispatchesVariablesSerializer

/**
 * deviceId is declared String! in the document, so the Kotlin type is non-null to match.
 */
public data class FlexPlannedDispatchesQuery(
  public val deviceId: String
) : Query<FlexPlannedDispatchesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The serializer receives this query and reads deviceId from it.
    FlexPlannedDispatchesVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * A null list and an empty list are separate cases: null means the field itself came back null,
   * while empty means there were no dispatches.
   */
  public data class Data(
    public val flexPlannedDispatches: List<FlexPlannedDispatch>?
  ) : Query.Data

  /**
   * start, end and type are always present on each item. energyAddedKwh may be null, so sums over
   * the list must skip or default the missing values.
   */
  public data class FlexPlannedDispatch(
    public val __typename: String,
    public val start: DateTimeAdapter,
    public val end: DateTimeAdapter,
    public val type: DispatchType,
    public val energyAddedKwh: Double?
  )

  /**
   * The ${'$'}deviceId template in OPERATION_DOCUMENT yields the literal $deviceId that the server
   * sees.
   */
  public companion object {
    /**
     * The GraphQL operation ID
     */
    public const val OPERATION_ID: String =
        "ecd413e6350d4a835a3ca59014f8b2aef85c6c405b5c7eeb1b114a39c7086c93"

    /**
     * The minimized single-query document
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FlexPlannedDispatches(${'$'}deviceId: String!) { flexPlannedDispatches(deviceId: ${'$'}deviceId) { __typename start end type energyAddedKwh } }"

    /**
     * The operation name
     */
    public const val OPERATION_NAME: String = "FlexPlannedDispatches"

    private val ADAPTER: Adapter<Data> = FlexPlannedDispatchesAdapter.obj()

    /**
     * The root field is named data and typed with CompiledTypes.type, and
     * FlexPlannedDispatchesSelections.root supplies the fields below it.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", CompiledTypes.type).selections(FlexPlannedDispatchesSelections.root).build()
  }
}
