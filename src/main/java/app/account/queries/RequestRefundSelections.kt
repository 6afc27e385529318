package app.account.queries

import app.banking.*

/**
 * Selections for the submitRepaymentRequest mutation, returning the request's id and status.
 */
public object RequestRefundSelections {
  private val requestFieldSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("requestId", StringType.type)
        .c()
    )

    // status is typed by RepaymentRequestStatus, so its values come from that type's definition.
    add(
      M4.t.a_2("status", RepaymentRequestStatus.holder.definition)
        .c()
    )
  }

  private val requestSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("repaymentRequest", RequestRepaymentOutputType.type)
        .e(requestFieldSelections)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The mutation's single argument takes its value from the variable named "input".
    add(
      M4.t.a_2("submitRepaymentRequest", SubmitRepaymentRequestType.type)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.submitRepaymentRequestInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(requestSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
