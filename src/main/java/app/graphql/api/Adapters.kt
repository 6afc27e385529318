package app.graphql.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.list as listOf
import com.apollographql.apollo.api.nullable as nullableOf
import com.apollographql.apollo.api.obj as objOf

/**
 * The GraphQL client's built-in adapters and adapter combinators, reached through one object as
 * the generated adapters here do.
 */
object Adapters {
    val StringAdapter: Adapter<String> = com.apollographql.apollo.api.StringAdapter
    val IntAdapter: Adapter<Int> = com.apollographql.apollo.api.IntAdapter
    val DoubleAdapter: Adapter<Double> = com.apollographql.apollo.api.DoubleAdapter
    val BooleanAdapter: Adapter<Boolean> = com.apollographql.apollo.api.BooleanAdapter
    val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo.api.NullableStringAdapter
    val NullableIntAdapter: Adapter<Int?> = com.apollographql.apollo.api.NullableIntAdapter
    val NullableDoubleAdapter: Adapter<Double?> = com.apollographql.apollo.api.NullableDoubleAdapter
    val NullableBooleanAdapter: Adapter<Boolean?> = com.apollographql.apollo.api.NullableBooleanAdapter
    val LongAdapter: Adapter<Long> = com.apollographql.apollo.api.LongAdapter
    @get:JvmName("nullableIntAdapterOf")
    val nullableIntAdapter: Adapter<Int?> get() = NullableIntAdapter
    @get:JvmName("nullableBooleanAdapterOf")
    val nullableBooleanAdapter: Adapter<Boolean?> get() = NullableBooleanAdapter
    @get:JvmName("stringAdapterOf")
    val stringAdapter: Adapter<String> get() = StringAdapter
    @get:JvmName("nullableStringAdapterOf")
    val nullableStringAdapter: Adapter<String?> get() = NullableStringAdapter
    @get:JvmName("intAdapterOf")
    val intAdapter: Adapter<Int> get() = IntAdapter
    @get:JvmName("doubleAdapterOf")
    val doubleAdapter: Adapter<Double> get() = DoubleAdapter
    @get:JvmName("booleanAdapterOf")
    val booleanAdapter: Adapter<Boolean> get() = BooleanAdapter

    /** The built-in scalar adapters, under the names of the schema's scalars. */
    val StringScalarAdapter: Adapter<String> get() = StringAdapter
    val IntScalarAdapter: Adapter<Int> get() = IntAdapter
    val DoubleScalarAdapter: Adapter<Double> get() = DoubleAdapter

    /** Reads and writes JSON null as null, everything else with [adapter]. */
    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullableOf()

    /** A JSON array of values read and written with [adapter]. */
    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.listOf()

    /** A JSON object read with [adapter]; [buffered] reads the whole object first (for fragments). */
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): ObjectAdapter<T> = adapter.objOf(buffered)

    /** A JSON object read with [adapter]; [buffered] reads the whole object first (for fragments). */
    fun <T> objectAdapterOf(adapter: Adapter<T>, buffered: Boolean = false): ObjectAdapter<T> = adapter.objOf(buffered)
}
