/*
 * Holds a notice with optional navigation, whose OpenLink case carries the NoticeLink to open.
 */
package app.dashboard

import app.notice.Notice

data class NoticeBoardViewState(
    val notice: Notice,
    val navigationState: NoticeBoardNavigation?,
) {
    sealed class NoticeBoardNavigation {
        data class OpenLink(val noticeBoardLink: NoticeLink) : NoticeBoardNavigation()
    }
}
