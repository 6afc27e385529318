/*
 * Enumerates two account kinds: ACCOUNT and PAY_AS_YOU_GO.
 */
package billing

enum class AccountType {
    ACCOUNT,
    PAY_AS_YOU_GO,
}
