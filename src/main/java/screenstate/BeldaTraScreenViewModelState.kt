package screenstate

/**
 * The state the check-to-continue screen's view model produces.
 */
typealias BeldaTraScreenViewModelState = BeldaTraScreenViewState
