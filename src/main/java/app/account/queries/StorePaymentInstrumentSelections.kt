/*
 * Builds the selection tree for the payment instruction store mutation. The root field passes
 * input, selects paymentInstruction, and reads its id and __typename. Lists are built once,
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
 * Selections for the storePaymentInstruction mutation, returning the stored instruction.
 */
public object StorePaymentInstrumentSelections {
  // These are the same two non-null fields as in SetUpTalleTecInstructionSelections, but read
  // under PaymentInstructionType rather than the direct debit instruction definition.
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
    add(
      CompiledField.Builder("paymentInstruction", PaymentInstructionType.type)
        .selections(instructionFieldSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    // The mutation's input comes only from the variable named input.
    add(
      CompiledField.Builder("storePaymentInstruction", StorePaymentInstructionType.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.storePaymentInstructionInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(instructionSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections

  // This returns operation on each read, so both names give the same list.
  public val root: List<CompiledSelection> get() = operation
}
