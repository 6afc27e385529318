/*
 * Builds the selection set for reading a property's meter points by the propertyId variable,
 * fetching only each point's id and market identifier. It has the same property and meterPoints
 * shape as the active-agreement query, with nothing selected below the meter point level.
 */
package app.graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import schema.IdSchema
import schema.MeterPointSchema
import schema.PropertyTypeSchema
import schema.QuerySchema
import schema.StringSchema

internal object PropertyMeterPointQuery {
  /**
   * marketIdentifier is required on every point, and id may be null. The meterPoints list itself
   * may be null, but its entries may not.
   */
  private val meterPointsNonNullList: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdSchema.type).build(),
      CompiledField.Builder("marketIdentifier",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("__typename",
      StringSchema.type.notNull()).build(),
  )

  private val propertyNonNull: List<CompiledSelection> = listOf(
      CompiledField.Builder("meterPoints",
      MeterPointSchema.type.notNull().list())
      .selections(meterPointsNonNullList)
      .build(),
      CompiledField.Builder("id", StringSchema.type).build(),
      CompiledField.Builder("__typename", StringSchema.type.notNull()).build(),
  )

  public val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("property", PropertyTypeSchema.type)
      .arguments(
          listOf(
         CompiledArgument.Builder(QuerySchema.IdSelection)
             .value(CompiledVariable("propertyId"))
        .build()
        )
      )
      .selections(propertyNonNull)
      .build()
  )
}
