/*
 * Builds the selection tree for the push notification binding mutation. The root field passes the
 * input variable, selects pushNotificationBinding, and reads four of its fields. Lists are built
 * once, innermost first. operation holds the root, and root returns the same list.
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
 * Selections for the registerPushNotificationBinding mutation, returning the registered binding.
 */
public object RegisterPushNotificationSelections {
  // All four fields are non-null, including both DateTime timestamps, even though the binding
  // field above them may be null.
  private val bindingFieldSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "id",
          IdType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "token",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "registeredAt",
          DateTimeScalar.holder.definition.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "expiresAt",
          DateTimeScalar.holder.definition.notNull(),
        )
        .build()
    )
  }

  private val bindingSelections: List<CompiledSelection> = buildList {
    // No __typename is selected at any level of this mutation.
    add(
      CompiledField.Builder(
          "pushNotificationBinding",
          PushNotificationBindingTypeSchema.holder.definition,
        )
        .selections(bindingFieldSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    // The argument binds the mutation's input to the variable named input.
    add(
      CompiledField.Builder(
          "registerPushNotificationBinding",
          RegisterPushNotificationBindingSchema.holder.definition,
        )
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.registerPushNotificationBindingInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(bindingSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections

  // This is a getter, not a stored copy: each read returns operation, so both names yield the same
  // list.
  public val root: List<CompiledSelection> get() = operation
}
