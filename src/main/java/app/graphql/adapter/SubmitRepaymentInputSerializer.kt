/*
 * Writes the input variable of RegisterPushNotificationMutation under the name "input". The value
 * is passed to TokenInputAdapter2 wrapped by obj(), so it is emitted as a nested JSON object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.models.RegisterPushNotificationMutation
import app.account.screens.TokenInputAdapter2

public object SubmitRepaymentInputSerializer {
  public fun writeInput(
    writer: JsonWriter,
    `value`: RegisterPushNotificationMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    TokenInputAdapter2.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
