package snap.ui

import io.ktor.http.Url
import permissionsstate.PermissionsState
import uri.Uri

/** What the how-to-play screen of the snap game shows: loading until the account is known, then the steps. */
sealed interface SnapViewState {
    /** The web page to open next, if any (only once loaded). */
    val navigationState: SnapNavigation? get() = (this as? Loaded)?.pageState

    data object Loading : SnapViewState

    /**
     * The steps to show ([explainers]), the permissions the game needs, the page to open ([pageState]), the
     * car maker's page that a step links to ([buyACarUrl]) and the game's terms ([tncUrl]).
     */
    data class Loaded(
        val pageState: SnapNavigation?,
        val explainers: List<HowToPlayExplainer>,
        val permissions: PermissionsState,
        val buyACarUrl: Uri,
        val tncUrl: Uri,
    ) : SnapViewState {
        val bydUrl: Url get() = Url(buyACarUrl.toString())

        val termsAndConditionsUrl: Uri get() = tncUrl
    }

    /** The steps explaining the game, then at most one about the permissions. */
    enum class HowToPlayExplainer {
        HowToPlayStep1,
        HowToPlayStep2,
        HowToPlayStep3,
        PermissionsUndeterminedStep,
        PermissionsDeniedStep,
    }
}
