/*
 * Declares the selection set for a property's meter points, keyed by the propertyId variable, with
 * each point's active agreement and registers. Data nests from property to meterPoints, then to
 * activeAgreement and registers. The private lists are declared innermost first, because each
 * initializer reads the list above it.
 */
package app.graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import schema.AgreementSchema
import schema.BooleanSchema
import schema.DateSchema
import schema.IdSchema
import schema.MeterPointSchema
import schema.PropertyTypeSchema
import schema.QuerySchema
import schema.RegisterSchema
import schema.StringSchema

internal object PropertyActiveAgreementQuery {
  /**
   * Only validFrom, displayName and __typename are required here; id and validTo may be null.
   */
  private val activeAgreementSelection: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdSchema.type).build(),
      CompiledField.Builder("validFrom", DateSchema.type.notNull()).build(),
      CompiledField.Builder("validTo", DateSchema.type).build(),
      CompiledField.Builder("displayName", StringSchema.type.notNull()).build(),
      CompiledField.Builder("__typename",
      StringSchema.type.notNull()).build(),
  )

  private val registersNonNull: List<CompiledSelection> = listOf(
      CompiledField.Builder("isFeedIn", BooleanSchema.type.notNull()).build()
  )

  /**
   * activeAgreement is nullable, so a meter point with no agreement still parses. registers must
   * be a non-null list of non-null entries, and each entry reports only isFeedIn.
   */
  private val meterPointsNonNullList: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdSchema.type).build(),
      CompiledField.Builder("activeAgreement", AgreementSchema.type)
      .selections(activeAgreementSelection)
      .build(),
      CompiledField.Builder("registers",
      (RegisterSchema.type.notNull().list()).notNull())
      .selections(registersNonNull)
      .build(),
      CompiledField.Builder("__typename",
      StringSchema.type.notNull()).build(),
  )

  /**
   * meterPoints is a nullable list of non-null points. The property id is typed as a string, while
   * meter point ids use the ID type.
   */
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
