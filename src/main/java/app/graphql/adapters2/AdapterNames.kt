package app.graphql.adapters2

import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.list as listOf
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable as nullableOf

// The client's built-in adapters under the names the adapters in this package use.

val Adapters.stringAdapter: Adapter<String> get() = StringAdapter
val Adapters.nullableStringAdapter: Adapter<String?> get() = NullableStringAdapter
val Adapters.intAdapter: Adapter<Int> get() = IntAdapter
val Adapters.doubleAdapter: Adapter<Double> get() = DoubleAdapter
val Adapters.booleanAdapter: Adapter<Boolean> get() = BooleanAdapter
val Adapters.nullableBooleanAdapter: Adapter<Boolean?> get() = NullableBooleanAdapter

/** A JSON object read with [adapter]; [buffered] reads the whole object first (for fragments). */
fun <T> Adapters.objectAdapterOf(adapter: Adapter<T>, buffered: Boolean): ObjectAdapter<T> = adapter.obj(buffered)

val stringAdapter: Adapter<String> get() = Adapters.StringAdapter
val nullableStringAdapter: Adapter<String?> get() = Adapters.NullableStringAdapter
val booleanAdapter: Adapter<Boolean> get() = Adapters.BooleanAdapter

/** A JSON array of values read and written with [adapter]. */
fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.listOf()

/** Reads and writes JSON null as null, everything else with [adapter]. */
fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullableOf()

/**
 * A JSON object (never null) read and written with the fields [adapter] handles; [buffered] reads
 * the whole object first (for fragments).
 */
fun <T> notNull(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.obj(buffered)

val nullableDoubleAdapter: Adapter<Double?> get() = Adapters.NullableDoubleAdapter
