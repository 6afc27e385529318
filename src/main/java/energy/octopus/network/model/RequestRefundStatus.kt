/*
 * Bundles refund eligibility with MaximumRefund; both are mutable var properties.
 */
package energy.octopus.network.model

data class RequestRefundStatus (
    var eligibility: RefundEligibility,

    var maximumRefund: MaximumRefund,

)
