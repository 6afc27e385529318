/*
 * Merges an array of dashboard source flows into one stream of
 * LegacyDashboardViewModel.AccountSummary values. Whenever any source emits, combineTransform
 * passes the latest value of every source as one array. The block reads entries by position or
 * through FlowValues, then emits one summary together with the userInfo and isLoaded fixed at
 * construction. Nothing runs until collect is called, and each collection starts its own combine
 * over the sources.
 */
package energy.octopus.octopusenergy.dashboard

import energy.octopus.network.model.LatestNews
import energy.octopus.octopusenergy.dashboard.model.BalanceCard
import energy.octopus.octopusenergy.informationprompt.Prompt
import flowvalues.FlowValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import promotions.Promotion
import smartmeter.SmartMeterState
import user.UserInfo

private class CombinedDashboardFlow(
    private val flows: Array<Flow<Any?>>,
    private val userInfo: UserInfo,
    private val isLoaded: Boolean,
) : Flow<LegacyDashboardViewModel.AccountSummary> {
    override suspend fun collect(collector: FlowCollector<LegacyDashboardViewModel.AccountSummary>) {
        // combineTransform runs the block only after every source has emitted at least once, so
        // one silent source holds back every summary.
        combineTransform<Any?, LegacyDashboardViewModel.AccountSummary>(*flows) { values ->
            val accountSummary = values[0] as energy.octopus.octopusenergy.dashboard.AccountSummary?
            val balanceCards = values[1] as List<BalanceCard>
            val latestNews = values[2] as LatestNews?
            val prompts = values[3] as List<Prompt>
            val banner = values[4] as banners.Banner?
            val propertyData = FlowValues.propertyRelatedData(values) as LegacyDashboardViewModel.PropertyRelatedData
            val showSmartMeterInterest = FlowValues.showSmartMeterInterest(values) as Boolean
            val usageSummary = FlowValues.smartMeterState(values) as SmartMeterState?
            val promotion = FlowValues.promotion(values) as Promotion?
            val actionList = FlowValues.quickActions(values) as List<LegacyDashboardViewModel.DashboardQuickAction>
            emit(
                LegacyDashboardViewModel.AccountSummary(
                    accountSummary,
                    userInfo,
                    isLoaded,
                    promotion,
                    balanceCards,
                    latestNews,
                    prompts,
                    banner,
                    propertyData.paymentMethod,
                    showSmartMeterInterest,
                    usageSummary,
                    propertyData.statusValue,
                    propertyData.infoValue,
                    actionList,
                ),
            )
        }.collect(collector)
    }
}
