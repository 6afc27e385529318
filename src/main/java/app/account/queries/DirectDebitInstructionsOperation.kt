/*
 * Builds the selection tree for an account's direct debit instructions, looked up by the
 * accountNumber variable. The path runs from account to directDebitInstructions (a connection),
 * then to its edges list, then to each edge's node, and finally to the node's fields. Lists are
 * built once in declaration order, innermost first, and operation exposes the root.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list as a
import app.banking.*

/**
 * Selections for an account's first 10 direct debit instructions with the given status.
 */
public object DirectDebitInstructionsOperation {
  // These are the fields read from each edge's node, typed by DirectDebitInstructionTypeSchema.
  // id, accountHolder and sortCode are non-null, while maskedIban and maskedAccountIdentifier may
  // be null.
  private val bankAccountSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "id",
          IdType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "accountHolder",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder("maskedIban", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("maskedAccountIdentifier", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder(
          "sortCode",
          StringType.type.notNull(),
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

  private val edgeSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "node",
          DirectDebitInstructionTypeSchema.holder.definition,
        )
        .selections(bankAccountSelections)
        .build()
    )
  }

  private val instructionEdgeSelections: List<CompiledSelection> = buildList {
    // a() is the library's list wrapper, imported under that alias. edges is therefore a non-null
    // list whose elements may be null, and each element is read with edgeSelections.
    add(
      CompiledField.Builder(
          "edges",
          DirectDebitInstructionConnectionTypeEdgeSchema.holder.definition.a().notNull(),
        )
        .selections(edgeSelections)
        .build()
    )
  }

  private val accountSelections: List<CompiledSelection> = buildList {
    // The first argument is the literal 10 written into the document, not a variable, so changing
    // the page size means changing this value. statuses comes from the status variable.
    add(
      CompiledField.Builder(
          "directDebitInstructions",
          DirectDebitInstructionConnectionTypeConnectionSchema.holder.definition,
        )
        .arguments(
          listOf(
            CompiledArgument.Builder(AccountFields.firstRecordsArgument)
              .value(10)
              .build(),
            CompiledArgument.Builder(AccountFields.statusesArgument)
              .value(CompiledVariable("status"))
              .build(),
          )
        )
        .selections(instructionEdgeSelections)
        .build()
    )

    // number and __typename sit beside the connection at the account level, not inside the
    // instruction nodes.
    add(
      CompiledField.Builder("number", StringType.type)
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

  private val operationSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("account", AccountFields.accountType)
        .arguments(
          listOf(
            CompiledArgument.Builder(QuerySchema.holder.accountNumber)
              .value(CompiledVariable("accountNumber"))
              .build()
          )
        )
        .selections(accountSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
