package toolbar

import app.navigation3.Screen

/**
 * The home toolbar item that opens the in-home display setup.
 */
data object MiniSetupTab : Screen()
