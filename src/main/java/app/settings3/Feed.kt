/*
 * Defines a signal stream that carries no data: send pushes one Unit and getFlow exposes the
 * signals to observers.
 */
package app.settings3

import kotlinx.coroutines.flow.Flow

interface Feed {
    fun getFlow(): Flow<Unit>
    suspend fun send()
}
