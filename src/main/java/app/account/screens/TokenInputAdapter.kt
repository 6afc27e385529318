package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import M4.StringAdapter
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.DeletePushNotificationBindingInput

/**
 * Write-only adapter for DeletePushNotificationBindingInput. Only the required token is written,
 * and fromJson always throws IllegalStateException.
 */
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
