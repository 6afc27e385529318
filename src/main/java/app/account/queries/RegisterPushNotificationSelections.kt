package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for the registerPushNotificationBinding mutation, returning the registered binding.
 */
public object RegisterPushNotificationSelections {
  private val bindingFieldSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "id",
          IdType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "token",
          StringType.type.b(),
        )
        .c()
    )

    // registeredAt and expiresAt both use the shared DateTimeScalar definition, so they are read
    // the same way.
    add(
      M4.t.a_2(
          "registeredAt",
          DateTimeScalar.holder.definition.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "expiresAt",
          DateTimeScalar.holder.definition.b(),
        )
        .c()
    )
  }

  // The binding is nested one level under the mutation result, inside pushNotificationBinding.
  private val bindingSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "pushNotificationBinding",
          PushNotificationBindingTypeSchema.holder.definition,
        )
        .e(bindingFieldSelections)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The mutation's single argument takes its value from the variable named "input".
    add(
      M4.t.a_2(
          "registerPushNotificationBinding",
          RegisterPushNotificationBindingSchema.holder.definition,
        )
        .b(
          listOf(
            M4.p_2.a_2(Mutation.registerPushNotificationBindingInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(bindingSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
