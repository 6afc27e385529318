package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.DeletePushNotificationBindingResult

/**
 * Serializes DeletePushNotificationBindingResult as its rawValue string. fromJson throws
 * NullPointerException whenever nextString() returns null.
 */
object StateEnumAdapter : Adapter<DeletePushNotificationBindingResult> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeletePushNotificationBindingResult = DeletePushNotificationBindingResult.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeletePushNotificationBindingResult,
    ) {
        writer.value(value.rawValue)
    }
}
