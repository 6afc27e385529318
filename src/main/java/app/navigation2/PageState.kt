package app.navigation2

import agreement.BrisaTec
import app.energy.meter.MeterPoint
import app.ui.config.BrisaTecListUiConfiguration
import property.EvreLioViewState
import timezone.TimeZone

sealed class PageState(
    open val navigationState: NavigationState?,
    open val titleProductLabel: BrisaTecListUiConfiguration.TitleProductLabel
) {

    /**
     * Overriding the base properties puts them in this data class's equals, copy and toString.
     */
    data class Loaded(
        override val navigationState: NavigationState?,
        override val titleProductLabel: BrisaTecListUiConfiguration.TitleProductLabel,
        val agreements: AgreementsState,
        val evreLioState: EvreLioViewState,
        val timeZone: TimeZone
    ) : PageState(navigationState, titleProductLabel) {
        /**
         * The page can be Loaded while its agreements are still loading or have failed.
         */
        sealed class AgreementsState {

            data class Loaded(val agreements: List<MeterPointAgreements>) : AgreementsState() {
                data class MeterPointAgreements(
                    val meterPoint: MeterPoint,
                    val agreements: List<BrisaTec>
                )
            }

            data class Error(val type: ErrorType) : AgreementsState() {
                enum class ErrorType {
                    NetworkError, NoProperty
                }
            }

            data object Loading : AgreementsState()
        }
    }

    /**
     * Passes null to the base, so Loading never has a navigation state.
     */
    data class Loading(
        override val titleProductLabel: BrisaTecListUiConfiguration.TitleProductLabel
    ) : PageState(null, titleProductLabel)
}
