package eventstream

import kotlinx.coroutines.flow.Flow

/**
 * The stream of UI events a view model reacts to.
 */
typealias EventStream<T> = Flow<T>
