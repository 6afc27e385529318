/*
 * Builds the compiled selections for two Direct Debit mutation fields sent in one request. One
 * field validates bank details and returns the bank name, BIC and debit schemes. The other returns
 * a terms-and-conditions PDF link with its expiry.
 */
package app.graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import schema.GetMandatePdfLinkSchema
import schema.MutationSchema
import schema.StringSchema
import schema.ValidateBankDetailsSchema

public object DirectDebitMutations {
  private val getMandatePdfLinkPayload: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", StringSchema.type).build(),
      CompiledField.Builder("expiresAt", StringSchema.type).build(),
  )

  /**
   * Every payload field is nullable, and availableDebitSchemes is a nullable list whose elements
   * may also be null.
   */
  private val validateBankDetailsPayload: List<CompiledSelection> = listOf(
      CompiledField.Builder("bankName", StringSchema.type).build(),
      CompiledField.Builder("bic", StringSchema.type).build(),
      CompiledField.Builder("availableDebitSchemes",
      StringSchema.type.list()).build(),
  )

  /**
   * Both root fields bind their argument to the same input variable, so one variables map supplies
   * the value for each.
   */
  public val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("validateBankDetails",
      ValidateBankDetailsSchema.type)
      .arguments(
          listOf(
         CompiledArgument.Builder(MutationSchema.BankDetailsSelection)
             .value(CompiledVariable("input"))
        .build()
        )
      )
      .selections(validateBankDetailsPayload)
      .build(),
      CompiledField.Builder("getDirectDebitTermsAndConditionsPdf",
      GetMandatePdfLinkSchema.type)
      .arguments(
          listOf(
         CompiledArgument.Builder(MutationSchema.BankDetailsResult)
             .value(CompiledVariable("input"))
        .build()
        )
      )
      .selections(getMandatePdfLinkPayload)
      .build(),
  )
}
