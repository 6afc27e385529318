package app.account.queries

import app.banking.*

/**
 * Selections for the deletePushNotificationBinding mutation, returning its status.
 */
public object UnregisterPushNotificationBindingSelections {
  // Only the status comes back; the deleted binding itself is not selected.
  private val statusSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("status", DeletePushNotificationBindingResult.holder.definition)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The single argument takes its value from the variable named "input".
    add(
      M4.t.a_2(
          "deletePushNotificationBinding",
          DeletePushNotificationBindingSchema.holder.definition,
        )
        .b(
          listOf(
            M4.p_2.a_2(Mutation.deletePushNotificationBindingInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(statusSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
