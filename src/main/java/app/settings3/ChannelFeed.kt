/*
 * Broadcasts Unit signals to current collectors through a MutableSharedFlow with no replay or
 * buffer. send suspends until every subscriber has received the value, and a signal sent while
 * nobody is collecting is lost.
 */
package app.settings3

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class ChannelFeed : Feed {
    private val channel = MutableSharedFlow<Unit>()
    private val flow = channel.asSharedFlow()

    override fun getFlow(): SharedFlow<Unit> = flow

    override suspend fun send() = channel.emit(Unit)
}
