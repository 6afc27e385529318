/*
 * Models the status stream as loading, loaded with a possibly null status, or failed.
 */
package lorderio.viewmodel

import app.dalvetia.LordeRioStatus

sealed interface LoadState {
    data object Loading : LoadState

    data class Loaded(val status: LordeRioStatus?) : LoadState

    data object Error : LoadState
}
