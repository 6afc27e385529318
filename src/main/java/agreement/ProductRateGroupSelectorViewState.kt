/*
 * Rate group selector state: the chosen group and the groups offered.
 */
package agreement

data class ProductRateGroupSelectorViewState(
    val selectedValue: RateGroup,
    val availableValues: List<RateGroup>,
)
