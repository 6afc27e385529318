package app.account.queries

import M4.a
import M4.b
import app.banking.*

/**
 * Selections for an account's first 10 direct debit instructions with the given status.
 */
public object DirectDebitInstructionsOperation {
  private val bankAccountSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "id",
          IdType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "accountHolder",
          StringType.type.b(),
        )
        .c()
    )

    // Only masked identifiers are selected, maskedIban and maskedAccountIdentifier, alongside
    // sortCode and accountHolder.
    add(
      M4.t.a_2("maskedIban", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("maskedAccountIdentifier", StringType.type)
        .c()
    )

    add(
      M4.t.a_2(
          "sortCode",
          StringType.type.b(),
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

  // Each edge's node is a direct debit instruction; its bank account fields come from
  // bankAccountSelections.
  private val edgeSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "node",
          DirectDebitInstructionTypeSchema.holder.definition,
        )
        .e(bankAccountSelections)
        .c()
    )
  }

  // Connection shape: directDebitInstructions holds edges, and each edge holds a node.
  private val instructionEdgeSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "edges",
          DirectDebitInstructionConnectionTypeEdgeSchema.holder.definition.a().b(),
        )
        .e(edgeSelections)
        .c()
    )
  }

  private val accountSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "directDebitInstructions",
          DirectDebitInstructionConnectionTypeConnectionSchema.holder.definition,
        )
        .b(
          listOf(
            M4.p_2.a_2(AccountFields.firstRecordsArgument)
              .b(10)
              .a(),
            M4.p_2.a_2(AccountFields.statusesArgument)
              .b(M4.B_2("status"))
              .a(),
          )
        )
        .e(instructionEdgeSelections)
        .c()
    )

    add(
      M4.t.a_2("number", StringType.type)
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

  private val operationSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("account", AccountFields.accountType)
        .b(
          listOf(
            M4.p_2.a_2(QuerySchema.holder.accountNumber)
              .b(M4.B_2("accountNumber"))
              .a()
          )
        )
        .e(accountSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
