/*
 * Renders a payment form from a PaymentViewState and sends every user action back as a
 * PaymentEvent through one callback. Alongside the form, it presents a Stripe payment sheet
 * whenever the state carries a Stripe payment UI, and it shows a toast while an error state is
 * set. The Stripe configuration last presented is held in saveable state, so the sheet's result
 * callback can still reach the publishable key and client secret after the screen is recreated. A
 * completed sheet triggers a fetch of the payment intent so its payment method id can be reported,
 * while a cancelled or failed sheet is reported at once. The extension functions at the end map
 * state variants to localized strings.
 */
package app.dayofmonth

import android.content.Context
import android.content.res.ColorStateList
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.money2.Currency2
import app.money2.Money
import app.money2.moneyOf
import mobile.kraken.payment.PaymentEvent
import payment.PaymentViewState
import app.ui.actionrow.AlertCard
import app.ui.actionrow.AlertLevel
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.RoundedRectangularButton
import app.ui.actionrow.ToastFactory
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentIntent
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.rememberPaymentSheet
import coral.theme.CoralTheme
import coral.theme.fonts
import coral.ui.AmountTextInput
import coral.ui.Form
import coral.ui.ModalSheetSystemBars
import coral.ui.Toast
import coral.ui.Toolbar
import coral.ui.ToolbarCloseButton
import money.format.formatMoney
import utility.consumption.UtilityResource

// Keeps the Stripe configuration of a pending payment across process death.
private val StripeConfigSaver: Saver<PaymentViewState.PaymentUI.Stripe?, Any> = Saver(
    save = { stripeConfig ->
        if (stripeConfig != null) {
            // The order of this list fixes the index each value is read back from in restore, so
            // adding a field means changing both lambdas and the size check of 9 together.
            listOf(
                stripeConfig.amount.value,
                stripeConfig.amount.currency.code,
                stripeConfig.publishableKey,
                stripeConfig.clientSecret,
                stripeConfig.reference,
                stripeConfig.countryCode,
                stripeConfig.isApplePayEnabled,
                stripeConfig.googlePayEnabled,
                stripeConfig.isTestMode,
            )
        } else {
            // With no pending payment nothing is saved, so on restore the initializer's null is
            // used again.
            null
        }
    },
    restore = { list ->
        if (list is List<*> && list.size == 9) {
            // The casts are unchecked at compile time; an entry of the wrong type throws
            // ClassCastException here instead of restoring null.
            val value = list[0] as Long
            // If Currency2.fromCode returns null for the saved code, requireNotNull throws
            // IllegalArgumentException during restore.
            val currency = requireNotNull(Currency2.fromCode(list[1] as String))
            // Entries 2 to 8 are passed positionally in the order save wrote them, so the
            // constructor's parameter order must match that list.
            PaymentViewState.PaymentUI.Stripe(
                moneyOf(value, currency),
                list[2] as String,
                list[3] as String,
                list[4] as String,
                list[5] as String,
                list[6] as Boolean,
                list[7] as Boolean,
                list[8] as Boolean,
            )
        } else {
            null
        }
    },
)

/**
 * All three children read the same state: the form, the payment sheet and the error toast. Every
 * event except closing goes through onAction.
 */
@Composable
fun PaymentScreen(
    state: PaymentViewState,
    onAction: (PaymentEvent) -> Unit,
    onCloseClicked: () -> Unit,
) {
    PaymentScreenContent(
        state = state,
        actionEmitter = onAction,
        onCloseClicked = onCloseClicked,
    )

    PaymentSheet(
        state = state,
        onAction = onAction,
    )

    // Dismissing the toast emits ErrorShown, and the toast stays composed for as long as
    // state.errorState is non-null.
    ErrorHandler(
        errorState = state.errorState,
        onDismiss = { onAction(PaymentEvent.ErrorShown) },
    )
}

@Composable
private fun PaymentSheet(
    state: PaymentViewState,
    onAction: (PaymentEvent) -> Unit,
) {
    ModalSheetSystemBars()
    StripePaymentSheet(
        paymentUI = state.paymentUI,
        actionEmitter = onAction,
    )
}

@Composable
private fun StripePaymentSheet(
    paymentUI: PaymentViewState.PaymentUI?,
    actionEmitter: (PaymentEvent) -> Unit,
) {
    val context = LocalContext.current
    val buttonColor = CoralTheme.colors.primary.toArgb()
    val colors = paymentSheetColours()
    // The saved copy survives recreation, so a sheet result that arrives afterwards still has the
    // key and secret even if paymentUI is no longer Stripe.
    var stripeConfig by rememberSaveable(stateSaver = StripeConfigSaver) {
        mutableStateOf<PaymentViewState.PaymentUI.Stripe?>(null)
    }
    // rememberPaymentSheet keeps the result lambda it first received, so reading through this
    // updated state gives that lambda the latest config rather than the one from the first
    // composition.
    val currentStripeConfig by rememberUpdatedState(stripeConfig)
    val paymentSheet = rememberPaymentSheet { paymentResult ->
        val config = currentStripeConfig
        if (config != null) {
            handlePaymentResult(context, config.publishableKey, config.clientSecret, paymentResult, actionEmitter)
        } else {
            // Reached when a result arrives with no saved config, for example after restore
            // returned null, and it is reported as a failure.
            actionEmitter(PaymentEvent.PaymentFailure(context.getString(R.string.payment_error_missing_config)))
        }
    }
    // This is null when the theme's regular font has no resource id; the null is passed on to the
    // sheet's typography.
    val fontResId = CoralTheme.typography.fonts.regular?.resId

    // Keyed on paymentUI, so the sheet is presented again only when paymentUI changes, not on
    // every recomposition with the same Stripe value.
    LaunchedEffect(paymentUI) {
        // A null or non-Stripe paymentUI returns early and leaves stripeConfig untouched, so a
        // pending result can still find it.
        val stripePaymentUI = paymentUI as? PaymentViewState.PaymentUI.Stripe ?: return@LaunchedEffect
        // The config is stored before presenting, so the result callback sees this payment's key
        // and secret.
        stripeConfig = stripePaymentUI
        paymentSheet.presentWithPaymentIntent(
            stripePaymentUI.clientSecret,
            createPaymentSheetConfiguration(stripePaymentUI, context, buttonColor, colors, fontResId),
        )
    }
}

private fun createPaymentSheetConfiguration(
    stripeConfig: PaymentViewState.PaymentUI.Stripe,
    context: Context,
    buttonColor: Int,
    colours: PaymentSheet.Colors,
    font: Int?,
): PaymentSheet.Configuration {
    // isTestMode only selects the Google Pay environment; nothing else in this configuration
    // depends on it.
    val environment = if (stripeConfig.isTestMode) {
        PaymentSheet.GooglePayConfiguration.Environment.Test
    } else {
        PaymentSheet.GooglePayConfiguration.Environment.Production
    }
    val merchantDisplayName = context.getString(R.string.payment_merchant_name)
    // The billing address is pre-filled with the country code alone.
    val billingDetails = PaymentSheet.BillingDetails(
        address = PaymentSheet.Address.Builder()
            .country(stripeConfig.countryCode)
            .build(),
    )
    // When googlePayEnabled is false, googlePay is null and the sheet is built without a Google
    // Pay configuration.
    val googlePayConfiguration = if (stripeConfig.googlePayEnabled) {
        PaymentSheet.GooglePayConfiguration(
            environment = environment,
            countryCode = stripeConfig.countryCode,
        )
    } else {
        null
    }
    return PaymentSheet.Configuration(
        merchantDisplayName = merchantDisplayName,
        customer = null,
        googlePay = googlePayConfiguration,
        primaryButtonColor = ColorStateList.valueOf(buttonColor),
        defaultBillingDetails = billingDetails,
        appearance = PaymentSheet.Appearance(
            colorsLight = colours,
            colorsDark = colours,
            typography = PaymentSheet.Typography(
                sizeScaleFactor = 1.0f,
                fontResId = font,
            ),
        ),
    )
}

/**
 * Emits exactly one event per result. For Completed, the event is emitted later from the Stripe
 * callback rather than before this function returns.
 */
fun handlePaymentResult(
    context: Context,
    publishableKey: String,
    clientSecret: String,
    paymentResult: PaymentSheetResult,
    actionEmitter: (PaymentEvent) -> Unit,
) {
    when (paymentResult) {
        PaymentSheetResult.Completed -> {
            // A new Stripe client is built from the publishable key, and the intent is looked up
            // by its client secret to read the payment method id.
            Stripe(context, publishableKey).retrievePaymentIntent(
                clientSecret,
                callback = object : ApiResultCallback<PaymentIntent> {
                    // A failed lookup still reports completion, with a null payment method id,
                    // because the sheet itself has already reported success.
                    override fun onError(e: Exception) {
                        actionEmitter(PaymentEvent.PaymentCompleted(null))
                    }

                    override fun onSuccess(result: PaymentIntent) {
                        actionEmitter(PaymentEvent.PaymentCompleted(result.paymentMethodId))
                    }
                },
            )
        }

        PaymentSheetResult.Canceled -> actionEmitter(PaymentEvent.PaymentCancelled)

        is PaymentSheetResult.Failed -> actionEmitter(PaymentEvent.PaymentFailure(paymentResult.error.message ?: ""))
    }
}

@Composable
fun PaymentScreenContent(
    state: PaymentViewState,
    actionEmitter: (PaymentEvent) -> Unit,
    onCloseClicked: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    Form(
        toolbar = {
            Toolbar(
                navigationIcon = {
                    ToolbarCloseButton(onClick = { onCloseClicked() })
                },
            )
        },
        isLoading = state.isLoading,
        backgroundColor = CoralTheme.colors.background,
        isButtonEnabled = state.isConfirmEnabled && !state.isLoading,
        buttonVariant = ButtonStyle.Primary,
        buttonText = state.paymentMethod.paymentConfirmButtonText(),
        onButtonClick = {
            val amount = state.amountFieldState.amount
            if (amount != null) {
                // The same merchant-name string shown as the sheet's display name is sent as the
                // confirmation label.
                val label = context.getString(R.string.payment_merchant_name)
                actionEmitter(PaymentEvent.ConfirmPayment(amount, label))
            }
        },
        contentPadding = 16.dp,
    ) {
        Text(
            text = state.paymentMethod.paymentPageTitle(),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.title,
        )
        Text(
            text = state.paymentMethod.paymentPageSubtitle(),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.body,
        )
        if (state.quickAmountState.isVisible) {
            QuickAmountValues(
                state = state.quickAmountState,
                scrollState = scrollState,
                onAmountSelected = { actionEmitter(PaymentEvent.PaymentAmountDue(it)) },
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The positional arguments are the parsed amount, its currency, the raw text, the
            // error flag and the change callback.
            AmountTextInput(
                Modifier.fillMaxWidth().testTag("OneOffPaymentField"),
                state.amountFieldState.amount,
                state.amountFieldState.currency,
                state.amountFieldState.text,
                state.showAmountError,
                { actionEmitter(PaymentEvent.PaymentAmountPaid(it)) },
                enabled = !state.amountFieldState.isReadOnly,
                autoFocus = true,
            )
            if (state.showAmountError) {
                ErrorText(state = state, modifier = Modifier)
            }
            if (state.showFieldCaption) {
                Text(
                    text = state.paymentMethod.paymentFieldCaption(),
                    modifier = Modifier.padding(vertical = 2.dp),
                    style = CoralTheme.typography.body,
                )
            }
        }
        if (state.showInfoMessage) {
            AlertCard(
                title = null,
                message = stringResource(R.string.payment_info_message),
                level = AlertLevel.Info,
            )
        }
    }
}

@Composable
private fun QuickAmountValues(
    state: PaymentViewState.QuickAmountState,
    scrollState: ScrollState,
    onAmountSelected: (Money) -> Unit,
) {
    Row(
        modifier = Modifier.horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
    ) {
        val focusManager = LocalFocusManager.current
        state.amounts.forEach { amount ->
            RoundedRectangularButton(
                text = formatMoney(amount),
                variant = if (state.selectedAmount == amount) ButtonVariant.Filled else ButtonVariant.Outlined,
                size = ButtonSize.Large,
                style = ButtonStyle2.Secondary,
                onClick = {
                    focusManager.clearFocus()
                    onAmountSelected(amount)
                },
            )
        }
    }
}

@Composable
private fun ErrorHandler(
    errorState: PaymentViewState.ErrorState?,
    onDismiss: () -> Unit,
) {
    // Generic errors use a fixed string, and payment failures show their own message. A failure
    // with an empty message still produces a toast.
    when (errorState) {
        PaymentViewState.ErrorState.Generic -> {
            val toastState = ToastFactory.createToastState(stringResource(R.string.payment_generic_error))
            Toast(state = toastState, onDismiss = { onDismiss() })
        }

        is PaymentViewState.ErrorState.PaymentFailure -> {
            val toastState = ToastFactory.createToastState(errorState.message)
            Toast(state = toastState, onDismiss = { onDismiss() })
        }

        // A null error state composes nothing.
        null -> Unit
    }
}

@Composable
private fun ErrorText(
    state: PaymentViewState,
    modifier: Modifier,
) {
    Text(
        text = state.amountFieldState.error.text(),
        modifier = modifier,
        color = CoralTheme.colors.error,
        style = CoralTheme.typography.body,
    )
}

@Composable
fun UtilityResource.displayName(): String = when (this) {
    // Electricity and ElectricityExport share one label.
    UtilityResource.Electricity,
    UtilityResource.ElectricityExport -> stringResource(R.string.utility_electricity)
    UtilityResource.Gas -> stringResource(R.string.utility_gas)
    UtilityResource.Water -> stringResource(R.string.utility_water)
}

@Composable
fun PaymentViewState.AmountFieldState.AmountErrorType?.text(): String = when (this) {
    is PaymentViewState.AmountFieldState.AmountErrorType.UnderLimit ->
        stringResource(R.string.payment_amount_below_minimum_error, limit)
    is PaymentViewState.AmountFieldState.AmountErrorType.OverLimit ->
        stringResource(R.string.payment_amount_above_maximum_error, limit)
    // The invalid-amount message has the field name string inserted into it.
    PaymentViewState.AmountFieldState.AmountErrorType.WholeNumbersOnly ->
        stringResource(R.string.payment_amount_invalid_error, stringResource(R.string.payment_amount_field_name))
    null -> ""
}

/**
 * OneOffFuel and TopUp share the utility button text, and only OneOff uses the plain one.
 */
@Composable
fun PaymentViewState.StringType.paymentConfirmButtonText(): String = when (this) {
    is PaymentViewState.StringType.OneOff -> stringResource(R.string.payment_confirm_button)
    is PaymentViewState.StringType.OneOffFuel -> stringResource(R.string.payment_confirm_button_utility)
    is PaymentViewState.StringType.TopUp -> stringResource(R.string.payment_confirm_button_utility)
}

/**
 * The caption is empty for TopUp, and for the other two types it is empty when balance is null.
 */
@Composable
fun PaymentViewState.StringType.paymentFieldCaption(): String = when (this) {
    is PaymentViewState.StringType.OneOff ->
        balance?.let { stringResource(R.string.payment_field_caption, it) } ?: ""
    is PaymentViewState.StringType.OneOffFuel ->
        balance?.let { stringResource(R.string.payment_field_caption, it) } ?: ""
    is PaymentViewState.StringType.TopUp -> ""
}

/**
 * OneOffFuel and TopUp share the utility subtitle.
 */
@Composable
fun PaymentViewState.StringType.paymentPageSubtitle(): String = when (this) {
    is PaymentViewState.StringType.OneOff -> stringResource(R.string.payment_subtitle)
    is PaymentViewState.StringType.OneOffFuel -> stringResource(R.string.payment_subtitle_utility)
    is PaymentViewState.StringType.TopUp -> stringResource(R.string.payment_subtitle_utility)
}

/**
 * The utility title inserts the fuel type's display name, so ElectricityExport reads the same as
 * Electricity.
 */
@Composable
fun PaymentViewState.StringType.paymentPageTitle(): String = when (this) {
    is PaymentViewState.StringType.OneOff -> stringResource(R.string.payment_title_one_off)
    is PaymentViewState.StringType.OneOffFuel ->
        stringResource(R.string.payment_title_utility, fuelType.displayName())
    is PaymentViewState.StringType.TopUp ->
        stringResource(R.string.payment_title_utility, fuelType.displayName())
}
