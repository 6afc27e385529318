package viewmodel

import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewState.PromoLoadedState

/** The charge history promotion section of the device controls screen. */
object Audio {
    sealed interface ViewState {
        /** The promotion [promo] is shown. */
        data class Active(val promo: PromoLoadedState) : ViewState

        /** No promotion is shown (loading, hidden or failed). */
        data object Inactive : ViewState
    }
}
