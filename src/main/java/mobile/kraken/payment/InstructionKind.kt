/*
 * Pairs each instruction kind with a fixed lowercase string id.
 */
package mobile.kraken.payment

enum class InstructionKind(val id: String) {
    SmartPrepay(id = "smart_prepay"),
    OneOff(id = "one_off")
}
