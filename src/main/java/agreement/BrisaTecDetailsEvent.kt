package agreement

/**
 * Screen actions, consumed as the events flow of brisaTecViewState.
 */
sealed interface BrisaTecDetailsEvent {
    data object ReloadRates : BrisaTecDetailsEvent
    class GroupSelected(val group: RateGroup) : BrisaTecDetailsEvent
    class OptionSelected(val option: SortingOption) : BrisaTecDetailsEvent
}
