/*
 * The statuses a refund request response can report, including UNKNOWN.
 */
package app.refund3

enum class RefundRequestStatus {
    REQUESTED,
    ACCEPTED,
    CANCELLED,
    REJECTED,
    UNKNOWN;
}
