/*
 * A state reducer that shows a credit-type notice: it picks the notice style from the action's
 * Boolean and attaches one account notice for the given account number.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardAction
import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardContent
import notice.Notice
import notice.NoticeStyle
import notice.NoticeType

internal class CreditTypeStateUpdate(
    private val action: DashboardAction.CreditTypeAction,
    private val accountNumber: String,
) : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    /**
     * The account number is passed in, not read from the action, because the caller looks it up
     * first.
     */
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            content =
                DashboardContent.CreditTypeContent(
                    if (action.isCredit) NoticeStyle.credit() else NoticeStyle.debit(),
                    listOf(
                        Notice(
                            noticeType = NoticeType.account(),
                            accountNumber = accountNumber,
                        ),
                    ),
                ),
        )
}
