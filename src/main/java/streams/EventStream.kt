package streams

import kotlinx.coroutines.flow.Flow

/**
 * The events a view model receives from its screen.
 */
typealias EventStream<T> = Flow<T>
