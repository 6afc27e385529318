/*
 * Possible states of a refund request, including a distinct UNKNOWN entry.
 */
package energy.octopus.network.model

enum class RefundRequestStatus {
    REQUESTED,
    ACCEPTED,
    CANCELLED,
    REJECTED,
    UNKNOWN;
}
