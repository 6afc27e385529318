package app.graphql

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import schema.IdSchema
import schema.DateTimeSchema
import schema.IntSchema
import schema.PaymentInstructionTypeSchema
import schema.QuerySchema
import schema.StringSchema

internal object DefaultPaymentInstructionQuery {
  /**
   * Card and bank fields are in one flat list, so every request asks for all of them, whatever the
   * instruction type.
   */
  private val defaultPaymentInstructionNonNull: List<z_2> = listOf(
      t.a_2("id",
      v_2.b(IdSchema.type)).c(),
      t.a_2("validFrom",
      v_2.b(DateTimeSchema.type)).c(),
      t.a_2("vendor",
      v_2.b(StringSchema.type)).c(),
      t.a_2("instructionType",
      v_2.b(StringSchema.type)).c(),
      t.a_2("accountHolder",
      v_2.b(StringSchema.type)).c(),
      t.a_2("status",
      v_2.b(StringSchema.type)).c(),
      t.a_2("cardNumber",
      v_2.b(StringSchema.type)).c(),
      t.a_2("cardPaymentNetwork", StringSchema.type).c(),
      t.a_2("cardType", StringSchema.type).c(),
      t.a_2("cardExpiryMonth", IntSchema.type).c(),
      t.a_2("cardExpiryYear", IntSchema.type).c(),
      t.a_2("maskedAccountIdentifier", StringSchema.type).c(),
      t.a_2("accountType", StringSchema.type).c(),
      t.a_2("bankCode", StringSchema.type).c(),
      t.a_2("sortCode",
      v_2.b(StringSchema.type)).c(),
  )

  /**
   * Queries defaultPaymentInstruction by the "accountNumber" argument and requests the fields
   * listed above.
   */
  public val selections: List<z_2> = listOf(
      t.a_2("defaultPaymentInstruction",
      PaymentInstructionTypeSchema.type)
      .b(
          listOf(
         p_2.a_2(QuerySchema.AccountNumberSelection)
             .b(B_2("accountNumber"))
        .a()
        )
      )
      .e(defaultPaymentInstructionNonNull)
      .c()
  )
}
