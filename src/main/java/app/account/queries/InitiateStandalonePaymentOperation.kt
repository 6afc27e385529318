/*
 * Builds the selection tree for the standalone payment mutation. The root field takes the input
 * variable and selects payment, and under payment it reads two tokens. Lists are built once,
 * innermost first, and operation exposes the root.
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
 * Selections for the initiateStandalonePayment mutation, returning the payment's retrieval and
 * secret tokens.
 */
public object InitiateStandalonePaymentOperation {
  // Both tokens are non-null Strings inside a payment object that may itself be null.
  private val retrievalAndSecretTokenSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "retrievalToken",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "secretToken",
          StringType.type.notNull(),
        )
        .build()
    )
  }

  // payment carries no notNull and selects no __typename, so its object holds only the two tokens.
  private val paymentSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("payment", InitiateStandalonePaymentOutputType.type)
        .selections(retrievalAndSecretTokenSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    // The only argument binds the mutation's input to the variable named input.
    add(
      CompiledField.Builder("initiateStandalonePayment", InitiateStandalonePaymentType.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.initiateStandalonePaymentInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(paymentSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
