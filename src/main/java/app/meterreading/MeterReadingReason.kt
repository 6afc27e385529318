/*
 * Lists reading reasons, each carrying its name as its string value.
 */
package app.meterreading

enum class MeterReadingReason(val value: String) {
    ROUTINE("ROUTINE"),
    MOVE_OUT("MOVE_OUT")
}
