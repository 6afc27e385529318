package energy.octopus.prirelin.dashboard

import fa0.h_2
import noticeboard.NoticeBoard

/**
 * Passes null as the notice board, so consumers must accept a missing value.
 */
internal suspend fun emitNullAccount(collector: h_2<NoticeBoard?>) {
    collector.a(null)
}
