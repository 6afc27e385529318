package routing

/** The route argument codec; see [codec.Codec]. */
typealias Codec<T> = codec.Codec<T>
