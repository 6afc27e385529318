/*
 * Describes, as Apollo compiled selections, the query shape for one agreement's rates. The root
 * agreement field is looked up by the agreementId variable and returns its id and a rates list,
 * and each rate carries a label, band category, tax-inclusive rate and bucket name. The private
 * lists nest bottom-up, so each must be declared before the list that reads it, because object
 * properties initialize in order.
 */
package app.graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import schema.AgreementSchema
import schema.DecimalSchema
import schema.IdSchema
import schema.QuerySchema
import schema.RateSchema
import schema.StringSchema

internal object AgreementRatesQuery {
  private val ratesNonNull: List<CompiledSelection> = listOf(
      CompiledField.Builder("label", StringSchema.type.notNull()).build(),
      CompiledField.Builder("bandCategory",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("rateIncludingTax", DecimalSchema.type.notNull()).build(),
      CompiledField.Builder("touBucketName",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("__typename",
      StringSchema.type.notNull()).build(),
  )

  /**
   * rates is a non-null list of non-null entries, so an empty list parses but a null entry does
   * not; id may be null.
   */
  private val agreementNonNull: List<CompiledSelection> = listOf(
      CompiledField.Builder("rates",
      (RateSchema.type.notNull().list()).notNull())
      .selections(ratesNonNull)
      .build(),
      CompiledField.Builder("id", IdSchema.type).build(),
      CompiledField.Builder("__typename", StringSchema.type.notNull()).build(),
  )

  public val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("agreement", AgreementSchema.type)
      .arguments(listOf(CompiledArgument.Builder(QuerySchema.IdSelectionTwo)
             .value(CompiledVariable("agreementId"))
        .build()))
      .selections(agreementNonNull)
      .build()
  )
}
