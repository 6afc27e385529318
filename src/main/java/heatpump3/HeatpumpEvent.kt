package heatpump3

/**
 * Events the settings screen sends to [GalroLorViewModel].
 */
sealed interface HeatpumpEvent {
    data class NavigateTo(val route: GalroLorRoute) : HeatpumpEvent

    /** The pending route has been opened, so it can be cleared. */
    data object NavigationComplete : HeatpumpEvent

    /** [value] is the position the smart-control toggle was moved to. */
    data class ToggleSmartControl(val value: Boolean) : HeatpumpEvent
}
