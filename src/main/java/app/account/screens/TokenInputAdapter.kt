/*
 * Writes a DeletePushNotificationBindingInput as a single required "token" string pair inside the
 * object the caller opens. There are no optional fields, so the output is always exactly one pair.
 * The type is input-only, and fromJson always throws.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.DeletePushNotificationBindingInput

object TokenInputAdapter : Adapter<DeletePushNotificationBindingInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeletePushNotificationBindingInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeletePushNotificationBindingInput,
    ) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
