/*
 * Wraps an upstream flow so that collectors receive only its Refresh events, via
 * NoticeCardFilteredCollector.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeCardFilteredFlow (
    private val upstream: Flow<Any?>
): Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect (NoticeCardFilteredCollector(collector))
    }
}
