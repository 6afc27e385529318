package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for the storePaymentInstruction mutation, returning the stored instruction.
 */
public object StorePaymentInstrumentSelections {
  // Only id and __typename of the stored instruction come back; __typename names its concrete
  // type.
  private val instructionFieldSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "id",
          IdType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "__typename",
          StringType.type.b(),
        )
        .c()
    )
  }

  private val instructionSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("paymentInstruction", PaymentInstructionType.type)
        .e(instructionFieldSelections)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The mutation's single argument takes its value from the variable named "input".
    add(
      M4.t.a_2("storePaymentInstruction", StorePaymentInstructionType.type)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.storePaymentInstructionInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(instructionSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
