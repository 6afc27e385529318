/*
 * Wraps an upstream flow so each collection passes through the write-success filter before
 * reaching the collector.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProvisioningEventFlow(private val upstream: Flow<Any>): Flow<Any>{
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ProvisioningEventCollector(collector))
    }
}
