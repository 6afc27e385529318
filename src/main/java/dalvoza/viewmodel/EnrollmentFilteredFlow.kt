/*
 * Wraps an upstream flow so that each collector receives only its NoneEvent values, filtered
 * through EnrollmentFilteredCollector.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentFilteredFlow (
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EnrollmentFilteredCollector(collector))
    }

}
