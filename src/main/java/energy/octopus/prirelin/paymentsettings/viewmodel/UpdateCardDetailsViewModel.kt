/*
 * Drives a card-details update screen by running a StripeViewModel and republishing each of its
 * states wrapped in DelegateToStripe. The mode read from krakenSelectionRepository picks this path
 * both for the first state and for the subscription set up in init. Actions enter through
 * dispatch: delegate actions go to the Stripe view model, whose new states come back through that
 * subscription. Value changes revalidate the cards of a Loaded state with CardValidation.
 */
package energy.octopus.prirelin.paymentsettings.viewmodel

import al0.BaseViewModel
import bl0.DispatcherProvider
import bv.Logger
import cs.AccountRepository
import dt.EnvironmentRepository
import energy.octopus.network.model.PaymentInstructionType
import `as`.UiText
import `as`.asText
import j40.StripePaymentsManager
import jd0.LoadState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import qs.KrakenSelectionRepository
import v20.CardValue
import w20.PaymentDetailsRepository
import y20.CardValidation
import z50.AnalyticsProvider

/**
 * Only krakenSelectionRepository is kept as a property, because initialState reads it again. The
 * other parameters are passed to the base class or captured by the lazy Stripe view model.
 */
class UpdateCardDetailsViewModel(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    stripePaymentsManager: StripePaymentsManager,
    accountRepository: AccountRepository,
    paymentDetailsRepository: PaymentDetailsRepository,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    environmentRepository: EnvironmentRepository,
    logger: Logger,
) : BaseViewModel<UpdateCardDetailsViewModel.ViewState, UpdateCardDetailsViewModel.Action>(
    analyticsProvider, dispatcherProvider, logger
) {

    /**
     * Built once, on first access, with card payment preselected. Its lambda captures the
     * constructor parameters, so they need no fields of their own.
     */
    private val stripeViewModel: StripeViewModel by lazy {
        StripeViewModel(
            initialPaymentMethod = PaymentInstructionType.CREDIT_DEBIT_CARD,
            accountRepository = accountRepository,
            paymentDetailsRepository = paymentDetailsRepository,
            selectionRepository = krakenSelectionRepository,
            environmentRepository = environmentRepository,
            analyticsProvider = analyticsProvider,
            dispatcherProvider = dispatcherProvider,
            logger = logger
        )
    }

    init {
        stripePaymentsManager.initialise()

        // The mode is read once here, so a later change of mode does not start or stop the
        // mirroring subscription.
        when (krakenSelectionRepository.smartChargeMode()) {
            LoadState.SmartChargeModeOff -> TODO("UpdateCardDetailsViewModel GERMANY")
            is LoadState.SmartChargeModeOn,
            LoadState.Standby,
            LoadState.Idle -> {
                // Mirror every state emitted by the Stripe view model into this view model's state
                stripeViewModel
                    .stateFlow
                    .onEach { delegate ->
                        updateState {
                            // Each Stripe emission replaces the whole state, so any Loaded state
                            // present at that time is overwritten.
                            ViewState.DelegateToStripe(
                                stripeViewState = delegate,
                            )
                        }
                    }.launchIn(viewModelScope)
            }
            LoadState.LoadedState -> TODO("Not yet implemented in OEES")
            LoadState.Unsupported -> TODO("OEJP: Not yet implemented")
            else -> TODO("Client: Unsupported Kraken")
        }
    }

    sealed class ViewState : BaseViewModel.State {

        class DelegateToStripe(
            val stripeViewState: StripeViewModel.StripeViewState,
        ) : ViewState() {

            /**
             * Equality depends only on the wrapped Stripe state, so an equal Stripe state yields
             * an equal ViewState.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DelegateToStripe) return false
                if (stripeViewState != other.stripeViewState) return false
                return true
            }

            override fun hashCode(): Int {
                return stripeViewState.hashCode()
            }

            override fun toString(): String {
                return "DelegateToStripeUi(stripeViewState=$stripeViewState)"
            }
        }

        /**
         * Holds one validated entry per card field, plus whether every entry passed validation.
         */
        class Loaded(
            val cardValues: List<CardState>,
            val updateEnabled: Boolean
        ) : ViewState()
    }

    sealed class Action : BaseViewModel.Action {
        class ValueChanged(val value: CardValue) : Action()
        class StripeDelegate(val delegate: StripeViewModel.Delegate) : Action()
        object Close : Action()
    }

    /**
     * The value is kept on the base class so applyCardValue can read it whether the card is valid
     * or in error.
     */
    sealed class CardState(
        val value: CardValue,
    ) {

        class Valid(
            value: CardValue
        ) : CardState(value)

        class Error(
            value: CardValue,
            private val message: UiText,
        ) : CardState(value)
    }

    /**
     * The return type is narrowed to DelegateToStripe, because each branch that returns a state
     * builds that wrapper.
     */
    override fun initialState(): ViewState.DelegateToStripe {
        return when (krakenSelectionRepository.smartChargeMode()) {
            LoadState.SmartChargeModeOff -> TODO("UpdateCardDetailsViewModel GERMANY")
            LoadState.SmartChargeModeOn.Default,
            LoadState.Standby,
            LoadState.Idle -> {
                ViewState.DelegateToStripe(stripeViewModel.initialState())
            }
            LoadState.LoadedState -> TODO("Not yet implemented in OEES")
            LoadState.Unsupported -> TODO("OEJP: Not yet implemented")
            else -> TODO("Client: Unsupported Kraken")
        }
    }

    override fun onCleared() {
    }

    /**
     * CardValidation alone decides between the two cases.
     */
    private fun toCardState(value: CardValue): CardState {
        return if (CardValidation.isValid(value)) {
            CardState.Valid(value)
        } else {
            CardState.Error(value, "Some error".asText)
        }
    }

    private fun applyCardValue(value: CardValue) {
        updateState {
            // Any state other than Loaded is returned unchanged, so value changes are ignored
            // while the Stripe state is shown.
            if (it !is ViewState.Loaded) return@updateState it
            // Replace the card value of the same kind, then revalidate every card
            val newCardValues = it.cardValues
                .map { card ->
                    if (card.value::class == value::class) value else card.value
                }
                .map { newValue -> toCardState(newValue) }
            // For example, if a new card value replaces the entry of its runtime class and the
            // other card fails validation, the flag is false. An empty list gives true.
            val enabled = newCardValues.all { card -> card is CardState.Valid }
            ViewState.Loaded(cardValues = newCardValues, updateEnabled = enabled)
        }
    }

    /**
     * Each action is handled at once on the caller's thread, and state updates go through
     * updateState.
     */
    fun dispatch(action: Action) {
        when (action) {
            is Action.ValueChanged -> {
                applyCardValue(action.value)
            }
            is Action.StripeDelegate -> {
                // The Stripe view model's reaction reaches this view model only through its
                // stateFlow, which the init block subscribes to.
                stripeViewModel.handleDelegate(action.delegate)
            }
            Action.Close -> {
                TODO()
            }
        }
    }
}
