/*
 * Writes the single input variable of UnregisterPushNotificationBindingMutation as a nested JSON
 * object, using TokenInputAdapter wrapped by obj() inside the object the caller has already begun.
 */
package app.graphql.adapter

import app.account.models.UnregisterPushNotificationBindingMutation
import app.account.screens.TokenInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

internal object InputAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: UnregisterPushNotificationBindingMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        TokenInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
