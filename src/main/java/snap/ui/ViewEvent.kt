package snap.ui

import permissions.PermissionStatus

/** What the how-to-play screen sends its view model. */
sealed interface ViewEvent {
    data class CameraPermissionChanged(val status: PermissionStatus) : ViewEvent

    data class LocationPermissionChanged(val status: PermissionStatus) : ViewEvent

    data object PlayButtonTapped : ViewEvent

    data object NavigationHandled : ViewEvent

    companion object {
        /** The screen's name for the camera permission's status as observed. */
        fun StatusStateReceived(status: PermissionStatus): ViewEvent = CameraPermissionChanged(status)

        /** The screen's name for the location permission's status as observed. */
        fun InitialLocationPermissionStatus(status: PermissionStatus): ViewEvent = LocationPermissionChanged(status)
    }
}
