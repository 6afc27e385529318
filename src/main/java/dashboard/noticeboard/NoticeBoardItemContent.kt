/*
 * Renders one notice-board item as an info callout card and turns its state and button taps into
 * dashboard events. One effect opens a pending link in a web view and then reports
 * NavigationFinished. Another reports the notice as viewed. Each button click sends NoticeClicked
 * with that button's URL and internal flag, so the click handling lives with whoever receives
 * onAction.
 */
package dashboard.noticeboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.dashboard.DashboardEvent2
import app.dashboard.DashboardState.NoticeBoard
import app.dashboard.NoticeLink as NoticeBoardLink
import app.dashboard.NoticeBoardViewState.NoticeBoardNavigation
import app.navigation13.AccountNavigator
import app.ui.actionrow.ActionItem
import app.ui.actionrow.CalloutCard
import app.ui.actionrow.InfoCard

object NoticeBoardItemContent {
    @Composable
    fun NoticeBoardItem(
        modifier: Modifier,
        navigator: AccountNavigator,
        item: NoticeBoard,
        onAction: (DashboardEvent2) -> Unit,
    ) {
        val navState = item.state.navigationState
        val notice = item.state.notice

        // Keyed on navState, so it restarts only when the navigation state changes, not on every
        // recomposition; a null state does nothing.
        LaunchedEffect(navState) {
            when (val state = item.state.navigationState) {
                is NoticeBoardNavigation.OpenLink -> {
                    navigator.openInWebView(
                        link = state.noticeBoardLink.link,
                        title = state.noticeBoardLink.getSourceLabel(),
                    )
                    // Sent only after openInWebView returns, so the receiver learns the pending
                    // link has been handled.
                    onAction(DashboardEvent2.NavigationFinished)
                }
                null -> Unit
            }
        }

        // Keyed on the tag, so NoticeViewed fires once per distinct notice shown rather than on
        // each recomposition.
        LaunchedEffect(notice.tag) {
            onAction(DashboardEvent2.NoticeViewed(item.state.notice.tag))
        }

        CalloutCard(
            modifier,
            style = InfoCard(showIcon = notice.showIcon),
            body = notice.body,
            title = notice.title,
            actions =
                notice.buttons.map { button ->
                    ActionItem.Button(
                        text = button.text,
                        onClick = {
                            onAction(
                                DashboardEvent2.NoticeClicked(
                                    link = button.url,
                                    isInternal = button.isInternal,
                                ),
                            )
                        },
                    )
                },
        )
    }

    /**
     * Supplies the web view title; because the when is used as a value without an else, it must
     * cover every link kind.
     */
    private fun NoticeBoardLink.getSourceLabel(): String =
        when (this) {
            is NoticeBoardLink.ExternalNoticeLink ->
                ""
            is NoticeBoardLink.InternalNoticeLink ->
                ""
        }
}
