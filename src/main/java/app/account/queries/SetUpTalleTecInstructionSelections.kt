package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for the setUpDirectDebitInstruction mutation, returning the created instruction.
 */
public object SetUpTalleTecInstructionSelections {
  private val instructionFieldSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "id",
          IdType.type.b(),
        )
        .c()
    )

    // __typename, the standard GraphQL meta field, names the concrete type of the returned
    // instruction; only it and id are selected.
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
      M4.t.a_2(
          "paymentInstruction",
          DirectDebitInstructionTypeSchema.holder.definition,
        )
        .e(instructionFieldSelections)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The mutation's single argument takes its value from the variable named "input".
    add(
      M4.t.a_2("setUpDirectDebitInstruction", SetUpDirectDebitInstruction.type)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.setUpDirectDebitInstructionInput)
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
