package screen

import app.navigation3.Screen

/**
 * The entrypoint screen offered as a dashboard toolbar item. Single instance, so equality checks
 * against it always match.
 */
data object EntrypointScreen : Screen()
