package app.device

internal sealed class PageState {
    abstract val pageTitle: PageTitle
    /**
     * Every state, Error included, may omit navigation.
     */
    abstract val navigationState: NavigationState?

    data class Loading(
        override val pageTitle: PageTitle,
        override val navigationState: NavigationState?,
    ) : PageState()

    /**
     * Unlike Error, a Loaded page keeps its sections while also carrying a transientError.
     */
    data class Loaded(
        override val pageTitle: PageTitle,
        val devicePropertyAddress: String?,
        val sections: List<SettingsMenuSection>,
        val confirmDisconnectDialog: ItemConfirmationPopup?,
        override val navigationState: NavigationState?,
        val transientError: DeviceError?,
    ) : PageState()

    data class Error(
        override val pageTitle: PageTitle,
        override val navigationState: NavigationState?,
        val error: DeviceError
    ) : PageState()

    sealed class PageTitle {
        data object Settings : PageTitle()
        data class DeviceSettings(val deviceName: String?) : PageTitle()
    }
}
