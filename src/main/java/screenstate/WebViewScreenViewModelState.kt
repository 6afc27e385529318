package screenstate

/**
 * The state the web view screen's view model produces.
 */
typealias WebViewScreenViewModelState = WebViewScreenViewState
