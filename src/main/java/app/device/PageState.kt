package app.device

sealed class PageState {
    abstract val deviceName: PageTitle
    /**
     * Every state, Error included, may omit navigation.
     */
    abstract val navigationAction: NavigationState?

    /** The page title, as the screen reads it. */
    val title: PageTitle get() = deviceName

    /** The pending navigation, as the screen reads it. */
    val navigationState: NavigationState? get() = navigationAction

    data class LoadingState(
        override val deviceName: PageTitle,
        override val navigationAction: NavigationState?,
    ) : PageState()

    /**
     * Unlike Error, a Loaded page keeps its sections while also carrying a transientError.
     */
    data class LoadedState(
        override val deviceName: PageTitle,
        val devicePropertyAddress: String?,
        val settingsSectionList: List<SettingsMenuSection>,
        val confirmation: ItemConfirmationPopup?,
        override val navigationAction: NavigationState?,
        val transientError: DeviceError?,
    ) : PageState() {
        /** The menu sections, as the screen reads them. */
        val sections: List<SettingsMenuSection> get() = settingsSectionList

        /** The transient error the screen shows as a toast. */
        val toast: DeviceError? get() = transientError
    }

    data class ErrorState(
        override val deviceName: PageTitle,
        override val navigationAction: NavigationState?,
        val error: DeviceError
    ) : PageState()

    sealed class PageTitle {
        data object SettingsTitle : PageTitle()
        data class DeviceSettingsTitle(val deviceName: String?) : PageTitle()
    }
}
