package energy.octopus.prirelin.billing

import banner.BannerRepository.BannerStatus
import kotlinx.coroutines.flow.Flow

/**
 * Simple remap of the banner data to the transactions banner state.
 */
private  class BannerDataFlow(private val upstream: Flow<BannerStatus>) : Flow<BillingViewModel.TransactionsBannerState> {

    override suspend fun collect(
            collector: kotlinx.coroutines.flow.FlowCollector<BillingViewModel.TransactionsBannerState>
    ) {
        // Each collect starts a fresh upstream collection and maps values one-to-one, with no
        // buffering.
        upstream.collect(BannerDataCollector(collector))
    }

}
