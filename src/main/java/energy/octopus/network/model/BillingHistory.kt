/*
 * Wraps a single bill container as the billing history value.
 */
package energy.octopus.network.model

data class BillingHistory(
    val billContainer: BillContainer,
)
