package agreement

/**
 * Orders in which the rates of a selected group can be listed.
 */
enum class SortingOption {
    Time,
    PriceLowToHigh,
    PriceHighToLow,
}
