/*
 * Maps SettingAction to and from its GraphQL string: fromJson reads one string and resolves it
 * with safeValueOf, and toJson writes the enum's rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.SettingAction

object SettingActionAdapter : Adapter<SettingAction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            SettingAction.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SettingAction,
    ) {
        writer.value(value.rawValue)
    }
}
