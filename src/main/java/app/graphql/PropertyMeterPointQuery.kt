package app.graphql

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import schema.IdSchema
import schema.MeterPointSchema
import schema.PropertyTypeSchema
import schema.QuerySchema
import schema.StringSchema

/**
 * Looks up one property by "propertyId". For each meter point it reads the id and
 * marketIdentifier, and it asks for __typename at both levels.
 */
internal object PropertyMeterPointQuery {
  private val meterPointsNonNullList: List<z_2> = listOf(
      t.a_2("id", IdSchema.type).c(),
      t.a_2("marketIdentifier",
      v_2.b(StringSchema.type)).c(),
      t.a_2("__typename",
      v_2.b(StringSchema.type)).c(),
  )

  private val propertyNonNull: List<z_2> = listOf(
      t.a_2("meterPoints",
      v_2.a(v_2.b(MeterPointSchema.type)))
      .e(meterPointsNonNullList)
      .c(),
      t.a_2("id", StringSchema.type).c(),
      t.a_2("__typename", v_2.b(StringSchema.type)).c(),
  )

  public val selections: List<z_2> = listOf(
      t.a_2("property", PropertyTypeSchema.type)
      .b(
          listOf(
         p_2.a_2(QuerySchema.IdSelection)
             .b(B_2("propertyId"))
        .a()
        )
      )
      .e(propertyNonNull)
      .c()
  )
}
