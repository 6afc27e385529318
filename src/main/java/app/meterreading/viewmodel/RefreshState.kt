/*
 * A two-value refresh flag, visible only inside this module.
 */
package app.meterreading.viewmodel

internal sealed class RefreshState {
	data object NotRefreshing : RefreshState()
	data object Refreshing : RefreshState()
}
