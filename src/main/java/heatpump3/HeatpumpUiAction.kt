package heatpump3

/**
 * One row of the settings menu.
 */
sealed interface HeatpumpUiAction {
    data class Navigation(val route: GalroLorRoute) : HeatpumpUiAction

    data class SmartControlToggle(val value: Boolean) : HeatpumpUiAction
}
