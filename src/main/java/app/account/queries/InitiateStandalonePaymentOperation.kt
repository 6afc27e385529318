package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for the initiateStandalonePayment mutation, returning the payment's retrieval and
 * secret tokens.
 */
public object InitiateStandalonePaymentOperation {
  // Both tokens sit under payment; field names are schema names and must match them exactly.
  private val retrievalAndSecretTokenSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "retrievalToken",
          StringType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "secretToken",
          StringType.type.b(),
        )
        .c()
    )
  }

  private val paymentSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("payment", InitiateStandalonePaymentOutputType.type)
        .e(retrievalAndSecretTokenSelections)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The mutation takes a single argument whose value comes from the operation variable named
    // "input".
    add(
      M4.t.a_2("initiateStandalonePayment", InitiateStandalonePaymentType.type)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.initiateStandalonePaymentInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(paymentSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
