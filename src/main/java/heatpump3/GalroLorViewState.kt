package heatpump3

/**
 * The settings screen's state. Hidden menu items stay in [menuItems] as nulls; the screen shows
 * [settingsOptions].
 */
data class GalroLorViewState(
    val navigationState: GalroLorRoute?,
    val menuItems: List<HeatpumpUiAction?>,
    val smartControlUpdating: Boolean,
) {
    val settingsOptions: List<HeatpumpUiAction>
        get() = menuItems.filterNotNull()

    val isUpdatingControlMethod: Boolean
        get() = smartControlUpdating
}
