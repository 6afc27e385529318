/*
 * Declares the compiled selection set for reading an account's default payment instruction,
 * including its card-specific and bank-specific fields. The root field takes the accountNumber
 * variable, and the single nested list names every instruction field to fetch.
 */
package app.graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import schema.IdSchema
import schema.DateTimeSchema
import schema.IntSchema
import schema.PaymentInstructionTypeSchema
import schema.QuerySchema
import schema.StringSchema

internal object DefaultPaymentInstructionQuery {
  /**
   * id, validFrom, vendor, instructionType, accountHolder, status, cardNumber and sortCode are
   * marked non-null, so the parsed response needs a value for each of them. The card network, type
   * and expiry, the masked identifier, the account type and the bank code may be null.
   */
  private val defaultPaymentInstructionNonNull: List<CompiledSelection> = listOf(
      CompiledField.Builder("id",
      IdSchema.type.notNull()).build(),
      CompiledField.Builder("validFrom",
      DateTimeSchema.type.notNull()).build(),
      CompiledField.Builder("vendor",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("instructionType",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("accountHolder",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("status",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("cardNumber",
      StringSchema.type.notNull()).build(),
      CompiledField.Builder("cardPaymentNetwork", StringSchema.type).build(),
      CompiledField.Builder("cardType", StringSchema.type).build(),
      CompiledField.Builder("cardExpiryMonth", IntSchema.type).build(),
      CompiledField.Builder("cardExpiryYear", IntSchema.type).build(),
      CompiledField.Builder("maskedAccountIdentifier", StringSchema.type).build(),
      CompiledField.Builder("accountType", StringSchema.type).build(),
      CompiledField.Builder("bankCode", StringSchema.type).build(),
      CompiledField.Builder("sortCode",
      StringSchema.type.notNull()).build(),
  )

  /**
   * The root field type has no notNull, so a null default payment instruction is accepted.
   */
  public val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("defaultPaymentInstruction",
      PaymentInstructionTypeSchema.type)
      .arguments(
          listOf(
         CompiledArgument.Builder(QuerySchema.AccountNumberSelection)
             .value(CompiledVariable("accountNumber"))
        .build()
        )
      )
      .selections(defaultPaymentInstructionNonNull)
      .build()
  )
}
