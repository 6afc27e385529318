/*
 * Describes one GraphQL read of a supply point's meter readings. The supply point is looked up by
 * external identifier and market name, and the readings cover a time window for one reading type,
 * granularity and timezone. The runtime writes this instance's fields as variables through
 * serializeVariables, sends the text from document(), and reads the reply into Data through
 * ADAPTER. Each call returns one page, because the same cursor and pageSize limit both the export
 * and the import connections.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.ObjectTypes
import unnamed.Readings
import unnamed.ReadingTypes
import unnamed.SupplyPointReadingsDataAdapter
import unnamed.SupplyPointReadingsVariablesSerializer
import unnamed.SupplyPointTypes
import unnamed.TimeGranularities

/**
 * Every field except cursor is required, matching the non-null variables in the document. cursor
 * is the one nullable variable, as $cursor is declared String without '!'.
 */
data class SupplyPointReadingsQuery(
  val externalIdentifier: String,
  val marketName: String,
  val startAt: DateTimeAdapter,
  val endAt: DateTimeAdapter,
  val readingType: ReadingTypes,
  val timeGranularity: TimeGranularities,
  val timezone: String,
  val cursor: String?,
  val pageSize: Int,
) : Query<SupplyPointReadingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is handed to the shared serializer, which receives this instance and
    // the caller's flags unchanged.
    SupplyPointReadingsVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  companion object {
    const val OPERATION_ID: String = "ece65f8264474d75cf13ad3f9a5baea9b921064418f7914f6b430abfc6e72468"

    const val OPERATION_NAME: String = "SupplyPointReadings"

    /**
     * Both exportReadings and importReadings take after: $cursor and first: $pageSize, so one
     * query moves both lists with the same cursor. To page the two lists apart, build separate
     * instances.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupplyPointReadings(\$externalIdentifier: String!, \$marketName: String!, \$startAt: DateTime!, \$endAt: DateTime!, \$readingType: ReadingTypes!, \$timeGranularity: TimeGranularities!, \$timezone: String!, \$cursor: String, \$pageSize: Int!) { supplyPoint(externalIdentifier: \$externalIdentifier, marketName: \$marketName) { __typename externalIdentifier marketName ...Readings } }  fragment ReadingNodeFields on Reading { __typename value units intervalEnd intervalStart source quality }  fragment Readings on HasReadings { __typename readings(startAt: \$startAt, endAt: \$endAt, readingType: \$readingType, timeGranularity: \$timeGranularity, timezone: \$timezone) { __typename exportReadings(after: \$cursor, first: \$pageSize) { __typename totalCount edges { __typename node { __typename ...ReadingNodeFields } } pageInfo { __typename hasNextPage hasPreviousPage endCursor } } importReadings(after: \$cursor, first: \$pageSize) { __typename totalCount edges { __typename node { __typename ...ReadingNodeFields } } pageInfo { __typename hasNextPage hasPreviousPage endCursor } } } }"

    val ADAPTER: Adapter<Data> =
      SupplyPointReadingsDataAdapter.obj()

    val ROOT_FIELD: CompiledField =
      CompiledField.Builder("data", ObjectTypes.type()).selections(SupplyPointTypes.type()).build()
  }

  /**
   * supplyPoint is nullable, so a reply that carries no supply point still parses and callers must
   * check for null before reading readings.
   */
  data class Data(
    val supplyPoint: SupplyPoint?,
  ) : Query.Data

  data class SupplyPoint(
    val __typename: String,
    val externalIdentifier: String?,
    val marketName: String,
    val readings: Readings,
  )
}
