/*
 * Decodes DeletePushNotificationBindingResult from its JSON string through safeValueOf and encodes
 * it as rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.DeletePushNotificationBindingResult

object StateEnumAdapter : Adapter<DeletePushNotificationBindingResult> {
    /**
     * The object holds no fields, so one instance serves every call. A null string token fails at
     * the !! with a NullPointerException.
     */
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
