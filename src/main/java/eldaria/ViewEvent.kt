/*
 * User actions and navigation acknowledgements fed into the view model's event flow.
 */
package eldaria

sealed class ViewEvent {
    data object LoadMoreClicked : ViewEvent()

    data object NavigationHandled : ViewEvent()

    data object RetryButtonClicked : ViewEvent()

    data class ShareLinkButtonClicked(
        val url: String,
    ) : ViewEvent()
}
