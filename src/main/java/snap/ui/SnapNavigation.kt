package snap.ui

/** A page the how-to-play screen opens. */
sealed interface SnapNavigation {
    data class WebState(val link: SnapLinkTarget) : SnapNavigation
}
