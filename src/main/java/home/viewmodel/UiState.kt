package home.viewmodel

/**
 * Private, so only code in this file can create or match these states.
 */
private sealed class UiState {
    data object Loading : UiState()
    data object Error : UiState()
    data object Success : UiState()
}
