package sylara.viewmodel

import account.model.Account
import app.mvi.ComposeViewModel
import app.property3.Property
import sylara.promo.PromoAction
import sylara.promo.PromoEvent

/**
 * The tariff switch card shown on a device's controls: it takes the card's events and yields the
 * card's pending action, null when there is none.
 */
abstract class SylaRaViewModel : ComposeViewModel<PromoEvent, PromoAction?>() {

    /** Builds the card's view model for one account and property. */
    fun interface SylaRaFactory {
        fun create(account: Account, property: Property): ComposeViewModel<PromoEvent, PromoAction?>
    }
}
