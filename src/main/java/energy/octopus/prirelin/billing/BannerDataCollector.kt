/*
 * Collector adapter that maps each incoming banner status to a transactions banner state and
 * forwards it, in order, to the wrapped collector.
 */
package energy.octopus.prirelin.billing

import banner.BannerRepository.BannerStatus

internal class BannerDataCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<BillingViewModel.TransactionsBannerState>
): kotlinx.coroutines.flow.FlowCollector<BannerStatus> {

    override suspend fun emit(value: BannerStatus) {
        // Because this when is used as an expression, it must cover every BannerStatus case.
        collector.emit(
           when (value) {
                BannerStatus.None -> BillingViewModel.TransactionsBannerState.Hidden
                is BannerStatus.Data -> BillingViewModel.TransactionsBannerState.Data(value.title, value.subtitle, value.action)
            }
        )
    }

}
