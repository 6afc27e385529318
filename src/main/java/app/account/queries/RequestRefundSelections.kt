/*
 * Builds the selection tree for the repayment request mutation. The root field passes input,
 * selects repaymentRequest, and reads its requestId and status. Lists are built once, innermost
 * first. operation holds the root, and root returns it.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.*

/**
 * Selections for the submitRepaymentRequest mutation, returning the request's id and status.
 */
public object RequestRefundSelections {
  // Both fields may be null, and status uses the RepaymentRequestStatus definition rather than a
  // String.
  private val requestFieldSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("requestId", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("status", RepaymentRequestStatus.holder.definition)
        .build()
    )
  }

  private val requestSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("repaymentRequest", RequestRepaymentOutputType.type)
        .selections(requestFieldSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    // Only the input variable feeds this mutation.
    add(
      CompiledField.Builder("submitRepaymentRequest", SubmitRepaymentRequestType.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.submitRepaymentRequestInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(requestSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections

  // Computed on each read, this returns the same list as operation.
  public val root: List<CompiledSelection> get() = operation
}
