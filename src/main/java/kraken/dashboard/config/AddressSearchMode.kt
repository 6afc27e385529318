/*
 * Two address search modes: by postcode or by full address.
 */
package kraken.dashboard.config

public enum class AddressSearchMode {
    Postcode,
    Address
}
