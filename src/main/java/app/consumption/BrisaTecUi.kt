package app.consumption

import agreement.BrisaTec

/**
 * What the usage screen shows for the meter's product agreements: each agreement as a card, a row
 * or a menu item, or one of the states where there is none to show.
 */
sealed interface BrisaTecUi {

    /** An agreement drawn as a card or a row. */
    sealed interface ViewState : BrisaTecUi {
        val brisaTec: BrisaTec
    }

    /** An agreement the usage screen offers an action for. */
    sealed interface Available : ViewState

    /** An agreement matched against the direction (import or export) of the chart shown. */
    sealed interface Agreement : Available {
        val agreement: BrisaTec
    }

    /** One of the meter's agreements. */
    data class Item(override val brisaTec: BrisaTec) : Agreement {
        override val agreement: BrisaTec
            get() = brisaTec
    }

    /** The meter has no agreements. */
    data object Empty : BrisaTecUi

    /** No agreement was loaded for a meter that reports in one direction only. */
    data object Missing : BrisaTecUi

    /** None of the agreements matches the direction of the chart shown. */
    data object Unavailable : BrisaTecUi
}
