package dalvoza.tab

import app.navigation3.TabBarItem

/**
 * The home screen's Dalvoza (rewards) tab, shown while the Dalvoza programme is available.
 */
data object DalvozaTab : TabBarItem("Dalvoza")
