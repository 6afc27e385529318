package app.graphql.adapters2

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.BelmeTiaUpdateMutation
import adapters4.WeatherCompensationAdapter

object BelmeTiaInputAdapter {
    /**
     * Writes the mutation variables. euid must be non-null, and belmeTia is written as a
     * nested object by WeatherCompensationAdapter.
     */
    fun write(
        writer: JsonWriter,
        value: BelmeTiaUpdateMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("euid")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.euid)
        writer.name("belmeTia")
        Adapters.obj(
            WeatherCompensationAdapter
        ).toJson(writer, customScalarAdapters, value.belmeTia)
    }

}
