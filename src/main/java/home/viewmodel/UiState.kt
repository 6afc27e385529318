/*
 * Three singleton states of an accounts fetch, carrying no data.
 */
package home.viewmodel

internal sealed class AccountsFetchState {
    data object Loading : AccountsFetchState()
    data object Failure : AccountsFetchState()
    data object Success : AccountsFetchState()
}
