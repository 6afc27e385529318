/*
 * Two refund time period values: TimePeriod and Default.
 */
package app.refund3

enum class RefundTimePeriod {
    TimePeriod,
    Default;
}
