/*
 * Handles a credit-type choice in a fixed order: it tracks an analytics event, reads the current
 * user info, then pushes a credit-type state update keyed by that user's account number.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardAction
import fa0.z
import tracking.AnalyticsEvents

internal class ApplyCreditTypeAction(
    private val action: DashboardAction.CreditTypeAction,
    private val viewModel: LegacyDashboardViewModel,
) {
    suspend fun invokeSuspend() {
        // The Boolean maps to one of exactly two labels, for example isCredit false sends "debit".
        val creditType = if (action.isCredit) "credit" else "debit"
        val analytics = viewModel.analytics
        analytics.trackEvent(AnalyticsEvents.CreditTypeSelected, mapOf("credit_type" to creditType))
        val userRepository = viewModel.userRepository
        val userInfoFlow = userRepository.userInfoFlow()
        // checkNotNull throws IllegalStateException on a null value, so the state update below is
        // skipped while the analytics event has already been sent.
        val userInfo = checkNotNull(userInfoFlow.z())
        viewModel.updateState(CreditTypeStateUpdate(action, userInfo.accountNumber))
    }
}
