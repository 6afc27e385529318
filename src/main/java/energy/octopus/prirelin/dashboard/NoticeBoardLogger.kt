/*
 * Writes the notice board's string form, prefixed with "NoticeBoard:", to the view model's logger.
 */
package energy.octopus.prirelin.dashboard

import noticeboard.NoticeBoard

internal suspend fun logNoticeBoard(
    model: LegacyDashboardViewModel,
    noticeBoard: NoticeBoard,
) {
    with(model) {
        logger.log("NoticeBoard: $noticeBoard")
    }
}
