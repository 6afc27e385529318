/*
 * Maps the UpdateBoostChargeAction enum to and from a bare JSON string. The text on the wire is
 * exactly the constant's rawValue in both directions.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.UpdateBoostChargeAction

object ActionAdapter : Adapter<UpdateBoostChargeAction> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateBoostChargeAction {
        // The !! turns a null result from nextString() into an exception; turning the text into a
        // constant is left to fromRawValue.
        return UpdateBoostChargeAction.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateBoostChargeAction
    ) {
        writer.value(value.rawValue)
    }
}
