package app.graphql

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import schema.GetMandatePdfLinkSchema
import schema.MutationSchema
import schema.StringSchema
import schema.ValidateBankDetailsSchema

/**
 * Both fields take an argument named "input". validateBankDetails binds it through
 * BankDetailsSelection, and the terms PDF binds it through BankDetailsResult.
 */
public object DirectDebitMutations {
  /**
   * expiresAt is requested as a plain string next to the url. Nothing here parses it.
   */
  private val getMandatePdfLinkPayload: List<z_2> = listOf(
      t.a_2("url", StringSchema.type).c(),
      t.a_2("expiresAt", StringSchema.type).c(),
  )

  private val validateBankDetailsPayload: List<z_2> = listOf(
      t.a_2("bankName", StringSchema.type).c(),
      t.a_2("bic", StringSchema.type).c(),
      t.a_2("availableDebitSchemes",
      v_2.a(StringSchema.type)).c(),
  )

  public val selections: List<z_2> = listOf(
      t.a_2("validateBankDetails",
      ValidateBankDetailsSchema.type)
      .b(
          listOf(
         p_2.a_2(MutationSchema.BankDetailsSelection)
             .b(B_2("input"))
        .a()
        )
      )
      .e(validateBankDetailsPayload)
      .c(),
      t.a_2("getDirectDebitTermsAndConditionsPdf",
      GetMandatePdfLinkSchema.type)
      .b(
          listOf(
         p_2.a_2(MutationSchema.BankDetailsResult)
             .b(B_2("input"))
        .a()
        )
      )
      .e(getMandatePdfLinkPayload)
      .c(),
  )
}
