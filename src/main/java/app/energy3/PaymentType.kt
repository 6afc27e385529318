/*
 * Three payment kinds, PREPAY, CREDIT and UNKNOWN, with no attached data.
 */
package app.energy3

enum class PaymentType {
    PREPAY,
    CREDIT,
    UNKNOWN
}
