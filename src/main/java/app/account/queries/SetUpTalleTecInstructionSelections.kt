/*
 * Builds the selection tree for the direct debit setup mutation. The root field passes input,
 * selects paymentInstruction, and reads only its id and __typename. Lists are built once,
 * innermost first. operation holds the root, and root returns it.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.*

/**
 * Selections for the setUpDirectDebitInstruction mutation, returning the created instruction.
 */
public object SetUpTalleTecInstructionSelections {
  // Both fields are non-null, and no other instruction data comes back from this mutation.
  private val instructionFieldSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "id",
          IdType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "__typename",
          StringType.type.notNull(),
        )
        .build()
    )
  }

  private val instructionSelections: List<CompiledSelection> = buildList {
    // paymentInstruction uses the same DirectDebitInstructionTypeSchema definition as the nodes in
    // DirectDebitInstructionsOperation. Here it requests only id and __typename.
    add(
      CompiledField.Builder(
          "paymentInstruction",
          DirectDebitInstructionTypeSchema.holder.definition,
        )
        .selections(instructionFieldSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("setUpDirectDebitInstruction", SetUpDirectDebitInstruction.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.setUpDirectDebitInstructionInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(instructionSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections

  // This getter reads operation each time, so both names return one list.
  public val root: List<CompiledSelection> get() = operation
}
