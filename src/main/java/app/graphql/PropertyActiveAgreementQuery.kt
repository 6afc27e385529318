package app.graphql

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import schema.AgreementSchema
import schema.BooleanSchema
import schema.DateSchema
import schema.IdSchema
import schema.MeterPointSchema
import schema.PropertyTypeSchema
import schema.QuerySchema
import schema.RegisterSchema
import schema.StringSchema

/**
 * Same property lookup as PropertyMeterPointQuery. Each meter point here also carries its active
 * agreement and its registers, but not marketIdentifier.
 */
internal object PropertyActiveAgreementQuery {
  /**
   * Both validFrom and validTo are requested, so callers can tell whether the agreement is
   * open-ended.
   */
  private val activeAgreementSelection: List<z_2> = listOf(
      t.a_2("id", IdSchema.type).c(),
      t.a_2("validFrom", v_2.b(DateSchema.type)).c(),
      t.a_2("validTo", DateSchema.type).c(),
      t.a_2("displayName", v_2.b(StringSchema.type)).c(),
      t.a_2("__typename",
      v_2.b(StringSchema.type)).c(),
  )

  /**
   * Only isFeedIn is read from each register.
   */
  private val registersNonNull: List<z_2> = listOf(
      t.a_2("isFeedIn", v_2.b(BooleanSchema.type)).c()
  )

  private val meterPointsNonNullList: List<z_2> = listOf(
      t.a_2("id", IdSchema.type).c(),
      t.a_2("activeAgreement", AgreementSchema.type)
      .e(activeAgreementSelection)
      .c(),
      t.a_2("registers",
      v_2.b(v_2.a(v_2.b(RegisterSchema.type))))
      .e(registersNonNull)
      .c(),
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
