package app.graphql

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list as apolloList
import com.apollographql.apollo.api.nullable as apolloNullable
import com.apollographql.apollo.api.obj as apolloObj

/**
 * The response adapters' view of the GraphQL client: an [Adapter] here is a client adapter whose
 * reads and writes take the client's scalar adapters wrapped in [CustomScalarAdapters].
 */
object GraphQl {

    /** The client's custom scalar adapters, as passed to every read and write. */
    class CustomScalarAdapters(val adapters: com.apollographql.apollo.api.CustomScalarAdapters)

    interface Adapter<T> : com.apollographql.apollo.api.Adapter<T> {
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T)

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        ): T = fromJson(reader, CustomScalarAdapters(customScalarAdapters))

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: T,
        ) = toJson(writer, CustomScalarAdapters(customScalarAdapters), value)
    }

    /** Wraps a client adapter so that it reads and writes with wrapped scalar adapters. */
    fun <T> wrap(adapter: com.apollographql.apollo.api.Adapter<T>): Adapter<T> =
        adapter as? Adapter<T> ?: object : Adapter<T> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
                adapter.fromJson(reader, customScalarAdapters.adapters)

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
                adapter.toJson(writer, customScalarAdapters.adapters, value)
        }

    object Adapters {
        val StringAdapter: Adapter<String> = wrap(com.apollographql.apollo.api.StringAdapter)
        val NullableStringAdapter: Adapter<String?> = wrap(com.apollographql.apollo.api.NullableStringAdapter)
        val IntAdapter: Adapter<Int> = wrap(com.apollographql.apollo.api.IntAdapter)
        val DoubleAdapter: Adapter<Double> = wrap(com.apollographql.apollo.api.DoubleAdapter)
        val BooleanAdapter: Adapter<Boolean> = wrap(com.apollographql.apollo.api.BooleanAdapter)

        fun <T : Any> nullable(adapter: com.apollographql.apollo.api.Adapter<T>): Adapter<T?> =
            wrap(adapter.apolloNullable())

        fun <T> list(adapter: com.apollographql.apollo.api.Adapter<T>): Adapter<List<T>> =
            wrap(adapter.apolloList())

        fun <T> obj(adapter: com.apollographql.apollo.api.Adapter<T>, buffered: Boolean = false): Adapter<T> =
            wrap(adapter.apolloObj(buffered))
    }

    val FieldErrors = app.graphql.FieldErrors
}
