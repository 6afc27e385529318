package app.graphql.adapters2

import app.graphql.GraphQl
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads with a client adapter that was not written against [GraphQl.CustomScalarAdapters]. */
fun <T> com.apollographql.apollo.api.Adapter<T>.fromJson(
    reader: JsonReader,
    customScalarAdapters: GraphQl.CustomScalarAdapters,
): T = fromJson(reader, customScalarAdapters.adapters)

/** Writes with a client adapter that was not written against [GraphQl.CustomScalarAdapters]. */
fun <T> com.apollographql.apollo.api.Adapter<T>.toJson(
    writer: JsonWriter,
    customScalarAdapters: GraphQl.CustomScalarAdapters,
    value: T,
) = toJson(writer, customScalarAdapters.adapters, value)
