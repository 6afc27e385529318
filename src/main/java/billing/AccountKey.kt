/*
 * Enumerates account keys, with Konbini as its only constant.
 */
package billing

enum class AccountKey {
    Konbini
}
