package permissions

/** True only for [PermissionState.Granted]. */
val PermissionState.isGranted: Boolean
    get() = this == PermissionState.Granted
