package apollo.api

import com.apollographql.apollo.api.Optional

/** Values for the optional fields of an operation's input. */
object Input {
    /** Sends [value] when it is not null; leaves the field out of the input otherwise. */
    fun <V : Any> optional(value: V?): Optional<V> = Optional.presentIfNotNull(value)
}
