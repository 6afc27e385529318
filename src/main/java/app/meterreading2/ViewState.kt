/*
 * Lists three view states without payload: empty, loading and failed.
 */
package app.meterreading2

sealed class ViewState {
    object Empty : ViewState()
    object Loading : ViewState()
    object Failed : ViewState()
}
