/*
 * Adapts permission update events into view state. Each LocationPermissionsUpdated is mapped to
 * its status, and the resulting stream of statuses feeds the composable producer that builds the
 * LocationPermissionState.
 */
package app.location.permissions

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import app.permission.LocationPermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocationPermissionsViewModel :
    ComposeViewModel<LocationPermissionsUpdated, LocationPermissionState>() {

    @Composable
    override fun viewState(events: Flow<LocationPermissionsUpdated>): LocationPermissionState {
        return produceLocationPermissionsViewState(
            status = events.map { event -> event.status }
        )
    }
}
