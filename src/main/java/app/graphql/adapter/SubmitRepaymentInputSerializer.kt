package app.graphql.adapter

import app.account.models.RegisterPushNotificationMutation
import app.account.screens.TokenInputAdapter2

/**
 * Writes the "input" variable of RegisterPushNotificationMutation using TokenInputAdapter2.
 */
public object SubmitRepaymentInputSerializer {
  public fun writeInput(
    writer: Q4.g_2,
    `value`: RegisterPushNotificationMutation,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("input")
    M4.b_2.c(TokenInputAdapter2).a(writer, customScalarAdapters, value.input)
  }
}
