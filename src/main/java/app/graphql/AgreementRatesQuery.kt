package app.graphql

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import schema.AgreementSchema
import schema.DecimalSchema
import schema.IdSchema
import schema.QuerySchema
import schema.RateSchema
import schema.StringSchema

/**
 * Loads one agreement by "agreementId" through IdSelectionTwo, not the IdSelection the property
 * queries use. Each rate comes with its label, band, tax-inclusive price and time-of-use bucket.
 */
internal object AgreementRatesQuery {
  private val ratesNonNull: List<z_2> = listOf(
      t.a_2("label", v_2.b(StringSchema.type)).c(),
      t.a_2("bandCategory",
      v_2.b(StringSchema.type)).c(),
      t.a_2("rateIncludingTax", v_2.b(DecimalSchema.type)).c(),
      t.a_2("touBucketName",
      v_2.b(StringSchema.type)).c(),
      t.a_2("__typename",
      v_2.b(StringSchema.type)).c(),
  )

  private val agreementNonNull: List<z_2> = listOf(
      t.a_2("rates",
      v_2.b(v_2.a(v_2.b(RateSchema.type))))
      .e(ratesNonNull)
      .c(),
      t.a_2("id", IdSchema.type).c(),
      t.a_2("__typename", v_2.b(StringSchema.type)).c(),
  )

  public val selections: List<z_2> = listOf(
      t.a_2("agreement", AgreementSchema.type)
      .b(listOf(p_2.a_2(QuerySchema.IdSelectionTwo)
             .b(B_2("agreementId"))
        .a()))
      .e(agreementNonNull)
      .c()
  )
}
