package apollo

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * The GraphQL client's adapter helpers under the names the charging adapters call them by:
 * [a] is list(), [b] is nullable() and [c] is obj().
 */
object Adapters {
    val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo.api.NullableStringAdapter
    val NullableIntAdapter: Adapter<Int?> = com.apollographql.apollo.api.NullableIntAdapter

    /** The adapter for a list of [adapter]'s values. */
    fun <T> a(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    /** The adapter for [adapter]'s values or null. */
    fun <T : Any> b(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    /** The adapter for [adapter]'s object, read buffered when [buffered] is true. */
    fun <T> c(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.obj(buffered)
}
