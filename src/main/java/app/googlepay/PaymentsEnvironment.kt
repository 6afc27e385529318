/*
 * Pairs each payments environment with the integer that GooglePayClientProvider passes to
 * WalletOptions.
 */
package app.googlepay

enum class PaymentsEnvironment(val apiValue: Int) {
    Production(1),
    Test(3),
}
