package agreement

/**
 * The sorting options offered for a list of rates and the one selected among them.
 */
data class RateSortingState(
    val selected: SortingOption,
    val options: List<SortingOption>,
)
