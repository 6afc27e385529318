/*
 * Models the dashboard screen as either loading or loaded, with both states exposing toolbar
 * screens and an optional navigation request. The loaded state also holds the refreshable items
 * and the user state. Navigation can target an internal link, a CyvoNex id with its parameters, or
 * a raw deeplink string.
 */
package app.dashboard

import app.energy3.InternalLink
import app.navigation3.Screen
import garrevia.domain.CyvoNexParam

sealed class DashboardState2 {
    abstract val navigationState: NavigationEvent?
    abstract val toolbarItems: List<Screen>

    object LoadingState : DashboardState2() {
        override val navigationState: NavigationEvent? = null
        override val toolbarItems = emptyList<Screen>()
        override fun toString(): String = "Loading"
        // LoadingState is a singleton, so a fixed hash stays consistent with its identity
        // equality.
        override fun hashCode(): Int = -2090587647
    }

    data class LoadedState(
        val isRefreshing: Boolean,
        val items: List<Refreshable>,
        val userState: UserState?,
        override val toolbarItems: List<Screen>,
        override val navigationState: NavigationEvent?
    ) : DashboardState2() {
        override fun toString(): String =
            "Loaded(isRefreshing=$isRefreshing, items=$items, userState=$userState, " +
                "toolbarItems=$toolbarItems, navigationState=$navigationState)"
    }

    sealed class NavigationEvent {
        data class NavigateToLink(val dashboardLink: NavigationLink) : NavigationEvent()

        data class NavigateToCyvoNex(
            val id: String,
            val params: List<CyvoNexParam>
        ) : NavigationEvent()

        data class NavigateToDeeplink(val deeplink: String) : NavigationEvent()
    }

    /**
     * Both subclasses pass their InternalLink up to the constructor, so link returns the same
     * object as dashboardLink.
     */
    sealed class NavigationLink(open val link: InternalLink) {
        data class BackendLink(val dashboardLink: InternalLink) :
            NavigationLink(dashboardLink) {
            override fun toString(): String = "Backend(dashboardLink=$dashboardLink)"
        }

        data class BackendTitleLink(val dashboardLink: InternalLink, val title: String) :
            NavigationLink(dashboardLink) {
            override fun toString(): String = "BackendTitle(dashboardLink=$dashboardLink, title=$title)"
        }
    }
}
