/*
 * Builds the direct debit update screen: it gets a view model from a composition-local store,
 * collects its view state, and sends user input back as events. While loading, a crossfaded
 * spinner is shown. Otherwise a form scaffold shows the scheme title, the current and next
 * payment, the amount input with its validation text, a payment day card that opens a day picker
 * overlay, and the recommendation. Toasts and one-shot navigation are driven by the state and
 * acknowledged with ToastShown or NavigationFinished. Payment days are 1-based in events but
 * 0-based pages in the picker.
 */
package directdebit2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.ItemScroller
import app.ixralor.StandardCard
import app.dayofmonth.AgreementRates
import app.dayofmonth.WiFiState
import app.money2.Money
import app.navigation13.AccountNavigator
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.ToastMessage
import talletec.TalleTecPaymentEvent as TalleTecPaymentAction
import talletec.TalleTecPaymentViewModel
import talletec.TalleTecPaymentViewState
import talletec.TalleTecPaymentViewState.Explainer.RecommendedPayment as RecommendedAmount
import talletec.TalleTecPaymentViewState.Form.PaymentAmountField
import talletec.TalleTecPaymentViewState.Form.PaymentAmountField.PaymentAmountFieldState.InvalidState
import talletec.TalleTecPaymentViewState.Form.PaymentAmountField.PaymentAmountFieldState.InvalidState.InvalidMessage
import talletec.TalleTecPaymentViewState.Toast
import talletec.TalleTecPaymentViewState.Toast.Failure.FailureReason
import talletec.RecommendationExplanation as BillType
import coral.theme.CoralTheme
import coral.ui.AmountTextInput
import coral.ui.AnimatedNullability
import coral.ui.AppToolbar
import coral.ui.AppToolbarBackButton
import coral.ui.FormScaffold
import coral.ui.InfoCard
import coral.ui.PillButton
import coral.ui.ToastMessageHost
import kraken.dashboard.config.DirectDebitScheme
import kotlinx.coroutines.launch
import mvi.LocalComposeViewModelStore
import mvi.composeViewModel
import mvi.rememberViewModelCreationExtras
import mvi.rememberViewModelFactory
import numberformat.LocaleNumberFormatter
import java.util.Locale

/**
 * Entry point that owns the view model and wires the back button, toasts and navigation around the
 * stateless content overload below.
 */
@Composable
fun UpdateDirectDebitScreen(navigator: AccountNavigator) {
  val creationExtras = rememberViewModelCreationExtras()
  // Throws IllegalStateException with this message unless the screen is composed under a provider
  // of LocalComposeViewModelStore.
  val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
    "The LocalComposeViewModelStore composition local value was null."
  }
  val factory = rememberViewModelFactory(
    viewModelStore.providerFor(TalleTecPaymentViewModel::class.java),
    creationExtras
  )
  // The qualified class name is passed as the key, together with the remembered extras and
  // factory.
  val viewModel = composeViewModel(
    TalleTecPaymentViewModel::class.qualifiedName,
    creationExtras,
    factory
  )
  // Remembering the flow keeps the same instance across recompositions, so collectAsState does not
  // resubscribe each time.
  val viewStateFlow = remember { viewModel.viewStateFlow }
  // The method reference is remembered per view model, so children get a stable callback instead
  // of a new one on every recomposition.
  val (state, onAction) = Pair(
    viewStateFlow.collectAsState().value,
    remember(viewModel) { viewModel::onAction }
  )

  // Intercepts system back so it goes through the same navigator call as the toolbar back button.
  BackHandler { navigator.goBack() }
  UpdateDirectDebitScreen(state, navigator, onAction)
  // Null when there is no toast; once the host has shown it, ToastShown is sent back.
  val toastMessage = state.toast?.message()
  ToastMessageHost(toastMessage, { onAction(TalleTecPaymentAction.ToastShown) })
  // Composed after the screen content; any pending navigation is handled in an effect once that
  // composition pass is applied.
  Navigation(state.navigationState, navigator) { onAction(TalleTecPaymentAction.NavigationFinished) }
}

@Composable
private fun UpdateDirectDebitScreen(
  state: TalleTecPaymentViewState,
  navigator: AccountNavigator,
  onAction: (TalleTecPaymentAction) -> Unit
) {
  // Crossfade keys on isLoading, so the spinner and the content fade into each other only when the
  // flag flips.
  Crossfade(state.isLoading) { isLoading ->
    if (isLoading) {
      LoadingIndicator(Modifier.fillMaxSize())
    } else {
      UpdateDirectDebitContent(state, navigator, onAction)
    }
  }
}

@Composable
private fun Navigation(
  navigationState: BillType?,
  navigator: AccountNavigator,
  onNavigated: () -> Unit
) {
  // The strings are read during composition; showMessage is called once per navigation state in an
  // effect, then NavigationFinished is sent straight after.
  val title = stringResource(AgreementRates.howIsThisCalculated)
  // stringResource is composable and cannot be called inside the effect's coroutine, so both
  // strings are resolved here and captured by the effect.
  val message = stringResource(AgreementRates.howIsThisCalculatedMessage)
  // Keyed on navigationState, so the effect restarts only when the state changes; a null state
  // does nothing.
  LaunchedEffect(navigationState) {
    when (navigationState) {
      BillType.HowDDRecommendationCalculatedExplanation -> {
        navigator.showMessage(title, message)
        onNavigated()
      }
      null -> {}
    }
  }
}

@Composable
private fun UpdateDirectDebitContent(
  state: TalleTecPaymentViewState,
  navigator: AccountNavigator,
  onAction: (TalleTecPaymentAction) -> Unit
) {
  // Picker labels come from the day options, or an empty list when there is no form or field,
  // which gives the pager zero pages.
  val paymentDays = state.form?.paymentDayField?.options?.map { day -> ordinal(day) } ?: emptyList()
  // The page count lambda reads paymentDays.size, so the pager follows changes to the options. It
  // always starts at page 0, and the selected day is reached through onRequestScroll.
  val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { paymentDays.size }
  val (showDatePicker, setShowDatePicker) = remember { mutableStateOf(false) }
  // Scroll coroutines run in this composition-bound scope and are cancelled when the screen leaves
  // composition.
  val coroutineScope = rememberCoroutineScope()
  val keyboardController = LocalSoftwareKeyboardController.current

  // The button is enabled only when a form exists and its submit button is enabled. Clicking it
  // hides the keyboard before submitting. In the overlay, page index i is sent as day i + 1,
  // mirroring ScrollToPageAction's day - 1. For example, page 4 becomes PaymentDayChanged(5).
  // onDone writes the picker visibility flag directly. onRequestScroll launches a scroll using the
  // state captured in this composition.
  FormScaffold(
    topBar = {
      AppToolbar(navigationIcon = { AppToolbarBackButton(onClick = { navigator.goBack() }) })
    },
    isLoading = state.isUpdating,
    isButtonEnabled = state.form?.submitButton?.isEnabled ?: false,
    buttonText = stringResource(AgreementRates.updateDirectDebitButton),
    onButtonClick = {
      keyboardController?.hide()
      onAction(TalleTecPaymentAction.SubmitPaymentDetailsClicked)
    },
    overlay = {
      ItemScroller(
        modifier = Modifier.testTag("DatePicker"),
        visible = showDatePicker,
        items = paymentDays,
        pagerState = pagerState,
        onPageSelected = { index -> onAction(TalleTecPaymentAction.PaymentDayChanged(index + 1)) },
        onDone = setShowDatePicker,
        onRequestScroll = {
          coroutineScope.launch { ScrollToPageAction(state, pagerState, paymentDays).scroll() }
        }
      )
    },
    content = {
      Text(
        text = when (state.talleTecMethod) {
          // This when is an expression without else, so every DirectDebitScheme needs a branch
          // here.
          DirectDebitScheme.ACH -> stringResource(AgreementRates.achTitle)
          // BACS and BECS share a single title.
          DirectDebitScheme.BACS,
          DirectDebitScheme.BECS -> stringResource(AgreementRates.bacsBecsTitle)
          DirectDebitScheme.KozaFurikae -> stringResource(AgreementRates.kozaFurikaeTitle)
          DirectDebitScheme.SEPA -> stringResource(AgreementRates.sepaTitle)
        },
        style = CoralTheme.typography.headline
      )

      state.explainer.currentPaymentAmount?.let { amountText ->
        Text(
          text = stringResource(AgreementRates.currentPaymentAmount, amountText),
          style = CoralTheme.typography.caption,
          color = CoralTheme.colors.textSecondary
        )
      }
      AnimatedVisibility(state.explainer.nextPayment != null) {
        // During the exit animation nextPayment is already null, so the card shows an empty string
        // while it fades out.
        NewAmountSummary(state.explainer.nextPayment?.let { nextPayment ->
          stringResource(AgreementRates.newPaymentSummary, ordinal(nextPayment.day), nextPayment.amount)
        } ?: "")
      }

      state.form?.let { form ->
        DirectDebitAmountInput(form.paymentAmountField) { amount ->
          onAction(TalleTecPaymentAction.AmountChanged(amount))
        }
        // Shows the selected day through ordinal; for a ja_JP locale, day 15 reads "15日".
        DirectDebitDateSummary(
          stringResource(AgreementRates.paymentDaySummary, ordinal(form.paymentDayField.value)),
          stringResource(AgreementRates.editPaymentDay)
        ) {
          // Dismisses the amount field's keyboard before the overlay changes.
          keyboardController?.hide()
          // Toggles rather than only opening, so a second tap on the card closes the picker.
          setShowDatePicker(!showDatePicker)
        }
      }

      AnimatedNullability(state.explainer.recommendedPayment) { recommendedPayment ->
        Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
          // Single and reduced recommendations use different strings; see RecommendedAmount.text
          // below.
          DirectDebitRecommendationText(recommendedPayment.text())

          HowIsThisCalculatedPill(stringResource(AgreementRates.howIsThisCalculated)) {
            // The resulting navigation state, if any, is turned into a message dialog by
            // Navigation.
            onAction(TalleTecPaymentAction.HowCalculatedAmountClicked)
          }
        }
      }

      if (state.showPaymentChangeNotice) {
        // Shown only while the state's showPaymentChangeNotice flag is set.
        InfoCard(
          title = stringResource(AgreementRates.paymentChangeNoticeTitle),
          message = stringResource(AgreementRates.paymentChangeNoticeMessage),
          backgroundColor = CoralTheme.colors.primary,
          contentColor = CoralTheme.colors.content
        )
      }
    }
  )
}

/**
 * The error flag comes only from the field state's type, so any state other than InvalidState
 * counts as valid.
 */
@Composable
private fun DirectDebitAmountInput(
  paymentAmountField: PaymentAmountField,
  onAmountChange: (Money) -> Unit
) {
  // The safe cast yields null for every non-invalid state.
  val invalidState = paymentAmountField.state as? InvalidState
  val hasAmountError = invalidState != null
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(4.dp)
  ) {
    Text(
      text = stringResource(AgreementRates.paymentAmountLabel),
      style = CoralTheme.typography.labelLarge,
      color = CoralTheme.colors.textPrimary
    )
    // The value comes from the view state, so the field shows what the view model holds after each
    // AmountChanged.
    AmountTextInput(
      modifier = Modifier.fillMaxWidth().testTag("DirectDebitAmount"),
      currency = paymentAmountField.currency,
      value = paymentAmountField.value,
      placeholder = paymentAmountField.placeholder,
      isError = hasAmountError,
      onValueChange = onAmountChange,
      enabled = true,
      imeAction = ImeAction.Done
    )

    // An invalid state whose message is null turns the field red but shows no text.
    AnimatedVisibility(hasAmountError) {
      invalidState?.message?.let { message ->
        ErrorText(message.text())
      }
    }
  }
}

/**
 * The minimum-only message takes one argument; the range message takes both limits.
 */
@Composable
private fun InvalidMessage.text(): String = when (this) {
  is InvalidMessage.MinimumPaymentExplainer ->
    stringResource(AgreementRates.amountMinimumError, minimumPayment)
  is InvalidMessage.PaymentAmountUnavailable ->
    stringResource(AgreementRates.amountRangeError, minimumPayment, maximumPayment)
}

/**
 * Validation text, centred, in the theme's error colour.
 */
@Composable
private fun ErrorText(text: String) = Text(
  text = text,
  modifier = Modifier.fillMaxWidth(),
  textAlign = TextAlign.Center,
  style = CoralTheme.typography.caption,
  color = CoralTheme.colors.error
)

/**
 * Card that holds the next payment summary, with 24 dp inner padding.
 */
@Composable
private fun NewAmountSummary(text: String) = Surface(
  modifier = Modifier.fillMaxWidth(),
  shape = CoralTheme.shapes.card,
  color = CoralTheme.colors.surface
) {
  Text(
    text = text,
    modifier = Modifier.padding(24.dp),
    style = CoralTheme.typography.body
  )
}

/**
 * The whole card is the click target; the edit button inside has no click handler of its own.
 */
@Composable
private fun DirectDebitDateSummary(summary: String, editText: String, onClick: () -> Unit) {
  StandardCard(
    modifier = Modifier.fillMaxWidth(),
    onClick = onClick
  ) {
    Row(
      modifier = Modifier.padding(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Color.Unspecified draws the icon in its own colours instead of tinting it.
      Icon(
        painter = painterResource(WiFiState.calendar),
        contentDescription = null,
        modifier = Modifier.wrapContentWidth(),
        tint = Color.Unspecified
      )
      // weight(1f) lets the summary take all the space between the icon and the edit button.
      Text(
        text = summary,
        modifier = Modifier.weight(1f).wrapContentHeight().padding(horizontal = 8.dp),
        style = CoralTheme.typography.body
      )
      // The test tag lets UI tests find the button, alongside the "DatePicker" and
      // "DirectDebitAmount" tags.
      DirectDebitDayEditButton(editText, Modifier.testTag("editButton").wrapContentWidth())
    }
  }
}

@Composable
private fun DirectDebitDayEditButton(
  text: String,
  modifier: Modifier = Modifier
) = Row(
  modifier = modifier,
  horizontalArrangement = Arrangement.spacedBy(8.dp),
  verticalAlignment = Alignment.CenterVertically
) {
  Icon(
    painter = painterResource(WiFiState.edit),
    contentDescription = null,
    tint = Color.Unspecified
  )
  Text(
    text = text,
    color = CoralTheme.colors.primary,
    style = CoralTheme.typography.body
  )
}

@Composable
private fun DirectDebitRecommendationText(text: String) = Text(
  text = text,
  style = CoralTheme.typography.bodySmall
)

/**
 * Pill that opens the explanation of how the recommendation is calculated.
 */
@Composable
private fun HowIsThisCalculatedPill(
  title: String,
  onClick: () -> Unit
) = PillButton(
  title = title,
  contentColor = CoralTheme.colors.primary,
  backgroundColor = CoralTheme.colors.surfaceVariant,
  onClick = onClick
)

/**
 * A success toast reuses the newPaymentSummary string of the next payment card; a failure toast
 * maps its reason below.
 */
@Composable
private fun Toast.message(): ToastMessage = when (this) {
  is Toast.Success -> ToastMessage.success(
    message = stringResource(AgreementRates.newPaymentSummary, ordinal(day), amount)
  )
  is Toast.Failure -> ToastMessage.error(message = message.text())
}

// Japanese locales use the "日" day suffix instead of an ordinal number.
@Composable
private fun ordinal(day: Int): String {
  // Only the first configured locale is used. The check is exact equality, so "ja" without the JP
  // country, or with a script or variant, goes to the number formatter.
  val locale = LocalContext.current.resources.configuration.locales[0]
  return if (locale == Locale("ja", "JP")) {
    "${day}日"
  } else {
    LocaleNumberFormatter(locale).formatNumber(day)
  }
}

/**
 * Exhaustive over FailureReason, so every new reason needs its own string; Unknown falls back to
 * the generic unexpected-failure text.
 */
@Composable
private fun FailureReason.text(): String = when (this) {
  FailureReason.AccountInDebit -> stringResource(AgreementRates.failureAccountInDebit)
  FailureReason.AccountNumberFormat -> stringResource(AgreementRates.failureAccountNumberFormat)
  FailureReason.AmountMustCoverUsage -> stringResource(AgreementRates.failureAmountMustCoverUsage)
  FailureReason.AmountTooHigh -> stringResource(AgreementRates.failureAmountTooHigh)
  FailureReason.AmountTooLow -> stringResource(AgreementRates.failureAmountTooLow)
  FailureReason.BusinessAccountNotSupported -> stringResource(AgreementRates.failureBusinessAccount)
  FailureReason.DateNotInRange -> stringResource(AgreementRates.failureDateNotInRange)
  FailureReason.InvalidData -> stringResource(AgreementRates.failureInvalidData)
  FailureReason.NoSchedules -> stringResource(AgreementRates.failureNoSchedules)
  FailureReason.RequiresApproval -> stringResource(AgreementRates.failureRequiresApproval)
  FailureReason.Unknown -> stringResource(AgreementRates.failureUnexpected)
}

/**
 * The reduced form shows both the reduced amount and the suggested amount; the single form shows
 * only the suggested amount.
 */
@Composable
private fun RecommendedAmount.text(): String = when (this) {
  is RecommendedAmount.RecommendedAmountSingle ->
    stringResource(AgreementRates.recommendedAmount, suggestedAmount)
  is RecommendedAmount.ReducedRecommendedAmount ->
    stringResource(AgreementRates.reducedRecommendedAmount, reducedAmount, suggestedAmount)
}
