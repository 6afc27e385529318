/*
 * Emits a single null into the given collector of nullable notice boards.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.FlowCollector
import noticeboard.NoticeBoard

internal suspend fun emitNullAccount(collector: FlowCollector<NoticeBoard?>) {
    collector.emit(null)
}
