package navargs

/** Turns a route argument into its route string and back. */
typealias Codec<T> = codec.Codec<T>
