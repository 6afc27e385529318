package agreement.details

import agreement.MessageIds
import agreement.SortingOption
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The label a sorting option is listed by. No else branch, so a new option must be given a label.
 */
@Composable
fun SortingOption.sortingOptionLabel(): String = when (this) {
    SortingOption.Time -> stringResource(MessageIds.sortByTime)
    SortingOption.PriceHighToLow -> stringResource(MessageIds.sortByPriceHighToLow)
    SortingOption.PriceLowToHigh -> stringResource(MessageIds.sortByPriceLowToHigh)
}
