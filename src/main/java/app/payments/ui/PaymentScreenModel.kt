/*
 * Describes the payment settings screen as a sealed model: either loading, or loaded with a list
 * of selectable items, an optional pending navigation target and a payment-type result that loads
 * separately. Each item pairs a display title with a PaymentSettingsDestination. Each navigation
 * action carries the ledger number, account or link its destination needs. Most variants override
 * toString with a short label, so logs show names such as "Loaded" rather than the full class
 * name.
 */
package app.payments.ui

import account.model.Account
import app.energy3.InternalLink
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentInstruction
import mobile.kraken.payment.PaymentSettingsDestination

sealed interface PaymentScreenModel {
    data object LoadingState : PaymentScreenModel {
        override fun toString(): String = "Loading"
    }

    /**
     * navigationState is nullable, so a loaded screen can exist with no destination pending;
     * currentPaymentType is nullable on top of having its own loading and error cases.
     */
    data class LoadedState(
        val navigationState: NavigationState?,
        val options: List<PaymentItem>,
        val currentPaymentType: PaymentTypeResult?,
    ) : PaymentScreenModel {
        /**
         * Keeps the generated data class layout but uses the label "Loaded"; LoadingState and
         * LoadingResult both print "Loading", so a log line alone does not tell them apart.
         */
        override fun toString(): String {
            return "Loaded(navigationState=$navigationState, options=$options, currentPaymentType=$currentPaymentType)"
        }
    }

    sealed class PaymentTypeResult {
        data object LoadingResult : PaymentTypeResult() {
            override fun toString(): String = "Loading"
        }

        /**
         * A success may still hold a null instruction, which is a separate case from ErrorResult.
         */
        data class SuccessResult(val currentPaymentType: PaymentInstruction?) : PaymentTypeResult() {
            override fun toString(): String {
                return "Success(currentPaymentType=$currentPaymentType)"
            }
        }

        data object ErrorResult : PaymentTypeResult() {
            override fun toString(): String = "Error"
        }
    }


    /**
     * Each action carries only what its target needs, and UpdateTalleTecPaymentAction carries
     * nothing at all.
     */
    sealed class NavigationState {
        data class BankTransferDetailsAction(val ledgerNumber: LedgerNumber) : NavigationState() {
            override fun toString(): String {
                return "BankTransferDetails(ledgerNumber=$ledgerNumber)"
            }
        }

        data class UpdatePaymentSettingsAction(val ledgerNumber: LedgerNumber) : NavigationState() {
            override fun toString(): String {
                return "UpdatePaymentSettings(ledgerNumber=$ledgerNumber)"
            }
        }

        /**
         * Takes the wrapper type rather than a raw InternalLink, so any SettingsLinkBase subtype
         * can be passed here.
         */
        data class UpdateBillingAddressAction(val paymentSettingsLink: SettingsLinkBase) : NavigationState() {
            override fun toString(): String {
                return "UpdateBillingAddress(paymentSettingsLink=$paymentSettingsLink)"
            }
        }

        data class MakeOneOffPaymentAction(val ledgerNumber: LedgerNumber) : NavigationState() {
            override fun toString(): String {
                return "MakeOneOffPayment(ledgerNumber=$ledgerNumber)"
            }
        }

        data object UpdateTalleTecPaymentAction : NavigationState() {
            override fun toString(): String = "UpdateTalleTecPayment"
        }

        data class UpdateTalleTecAccountAction(val account: Account) : NavigationState() {
            override fun toString(): String {
                return "UpdateTalleTecAccount(account=$account)"
            }
        }
    }

    /**
     * The subclass forwards its own constructor value as link, so link and paymentSettingsLink
     * refer to the same InternalLink.
     */
    sealed class SettingsLinkBase(val link: InternalLink) {
        data class UpdateBillingAddressLink(val paymentSettingsLink: InternalLink) :
            SettingsLinkBase(paymentSettingsLink) {
            override fun toString(): String = "UpdateBillingAddress(paymentSettingsLink=$paymentSettingsLink)"
        }
    }


    data class PaymentItem(
        val title: PaymentItemTitle,
        val paymentSetting: PaymentSettingsDestination
    ) {
        /**
         * Titles are plain objects with no text, and some labels differ from the object name; for
         * example, UpdatePaymentDetailsEntry prints "UpdatePaymentDetails".
         */
        sealed class PaymentItemTitle {
            data object AccountDetailsEntry : PaymentItemTitle() {
                override fun toString(): String = "AccountDetailsEntry"
            }

            data object AccountDetailsEntryDe : PaymentItemTitle() {
                override fun toString(): String = "AccountDetailsEntryDe"
            }

            data object BankTransferDetailsEntry : PaymentItemTitle() {
                override fun toString(): String = "BankTransferDetailsEntry"
            }

            data object PaymentDetailsEntry : PaymentItemTitle() {
                override fun toString(): String = "PaymentDetailsEntry"
            }

            data object PaymentDetailsEntryDe : PaymentItemTitle() {
                override fun toString(): String = "PaymentDetailsEntryDe"
            }

            data object UpdatePaymentDetailsEntry : PaymentItemTitle() {
                override fun toString(): String = "UpdatePaymentDetails"
            }

            data object UpdateBillingAddressEntry : PaymentItemTitle() {
                override fun toString(): String = "UpdateBillingAddress"
            }

            data object MakeOneOffPaymentEntry : PaymentItemTitle() {
                override fun toString(): String = "MakeOneOffPayment"
            }

            data object UpdateAccountDetailsSwitchEntry : PaymentItemTitle() {
                override fun toString(): String = "UpdateAccountDetailsSwitchEntry"
            }
        }
    }


}
