/*
 * Models what the page shows. A loading page has only a toolbar label. A loaded page adds
 * navigation, agreements grouped by meter point, property picker state and a time zone. Both share
 * the base class's navigation and label fields. The loaded page's agreements have their own
 * loading, loaded and error sub-states.
 */
package app.navigation2

import agreement.BrisaTec
import app.energy.meter.MeterPoint
import app.ui.config.BrisaTecListUiConfiguration
import property.EvreLioViewState
import timezone.TimeZone

/**
 * The base fields let callers read navigation and label without checking which kind of page they
 * hold.
 */
sealed class PageState(
    open val navigationState: NavigationState?,
    open val titleProductLabel: BrisaTecListUiConfiguration.TitleProductLabel
) {
    /** The label the page's title and texts are worded for; the same as [titleProductLabel]. */
    val productLabel: BrisaTecListUiConfiguration.TitleProductLabel
        get() = titleProductLabel

    data class LoadedPage(
        override val navigationState: NavigationState?,
        val toolbarTitle: BrisaTecListUiConfiguration.TitleProductLabel,
        val agreementsState: AgreementsState,
        val evreLioViewState: EvreLioViewState,
        val timezone: TimeZone
    ) : PageState(navigationState, toolbarTitle) {
        /** The property picker's state; the same as [evreLioViewState]. */
        val evreLioState: EvreLioViewState
            get() = evreLioViewState

        /** The zone the agreements' dates are shown in; the same as [timezone]. */
        val timeZone: TimeZone
            get() = timezone

        /**
         * Kept apart from the page state, so a loaded page can still hold agreements that are
         * loading or have failed.
         */
        sealed class AgreementsState {

            data class AgreementsLoaded(val agreements: List<MeterPointAgreements>) : AgreementsState() {
                data class MeterPointAgreements(
                    val meterPoint: MeterPoint,
                    val agreements: List<BrisaTec>
                )
            }

            data class AgreementsError(val type: ErrorType) : AgreementsState() {
                enum class ErrorType {
                    NetworkError, NoProperty
                }
            }

            data object AgreementsLoading : AgreementsState()
        }
    }

    /**
     * Passes null navigation, so a loading page never carries a pending destination.
     */
    data class LoadingPage(
        val toolbarTitle: BrisaTecListUiConfiguration.TitleProductLabel
    ) : PageState(null, toolbarTitle)
}
