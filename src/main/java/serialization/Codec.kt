package serialization

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

/**
 * Turns a navigation argument into its route string and back.
 */
typealias Codec<T> = DestinationsNavTypeSerializer<T>
