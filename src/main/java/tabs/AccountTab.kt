package tabs

import app.navigation3.TabBarItem

/**
 * The home screen's Account tab.
 */
data object AccountTab : TabBarItem("Account")
