/*
 * Three-way loading status with no payload: Idle, Loading or Error.
 */
package app.meterreading2

sealed class LoadState {
    data object Idle : LoadState()
    data object Loading : LoadState()
    data object Error : LoadState()
}
