package app.login.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that passes on only the login actions of the wrapped flow
class KrakenListFlow(private val flow: Flow<LoginAction>) : Flow<LoginAction> {
    /**
     * Every action of the wrapped flow reaches the collector, in order.
     */
    override suspend fun collect(collector: FlowCollector<LoginAction>) {
        flow.collect(FilteredKrakenListCollector(collector))
    }
}
