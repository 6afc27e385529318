/*
 * Builds the selection tree for the push notification binding delete mutation. The root field
 * passes input and reads a single status. Both lists are built once in order. operation holds the
 * root, and root returns it.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.*

/**
 * Selections for the deletePushNotificationBinding mutation, returning its status.
 */
public object UnregisterPushNotificationBindingSelections {
  private val statusSelections: List<CompiledSelection> = buildList {
    // status is typed by DeletePushNotificationBindingResult rather than a String, and it may be
    // null.
    add(
      CompiledField.Builder("status", DeletePushNotificationBindingResult.holder.definition)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "deletePushNotificationBinding",
          DeletePushNotificationBindingSchema.holder.definition,
        )
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.deletePushNotificationBindingInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(statusSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections

  // This getter returns operation on every read, so both names yield the same list.
  public val root: List<CompiledSelection> get() = operation
}
