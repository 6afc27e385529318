/*
 * Renders a card for one smart prepay meter with three stacked parts: a header holding a fuel-type
 * pill and the meter id, a summary of credit and debt balances with either a relative "updated"
 * time or an error message, and a bottom bar with barcode and top-up actions. SmartPrePayMeterCard
 * reads a BalanceItem.Prepay, maps its error enum to string resources, and binds the callbacks to
 * the meter's smartDeviceId before handing them to the bottom bar. Spacing and text styles come
 * from one SmartPrepayDimens, which is chosen by window size and passed down to every part. The
 * summary keeps its own clock state, refreshed each minute while the screen is resumed, so the
 * relative time moves forward without new input. Whether the fuel is electricity or gas decides
 * the colors and icons throughout.
 */
package app.dashboard.balance

import android.icu.text.RelativeDateTimeFormatter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ixralor.defaultAction
import app.dashboard.BalanceCards.BalanceItem
import app.dashboard2.R
import coral.theme.CoralTheme
import coral.theme.WindowSize
import coral.theme.currentWindowSize
import coral.ui.AnimatedNullability
import coral.ui.fuelTypePillButton
import datetimeformat.FormatLocale
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil
import kotlinx.datetime.toDeprecatedInstant
import utility.consumption.UtilityResource
import java.time.Duration
import java.util.Locale

/**
 * Shows the two action buttons only when isReadyForTopUp is true. Otherwise it shows a single row
 * with an "unavailable" icon and label, and neither callback can be reached.
 */
@Composable
private fun SmartPrepayBottomBar(
    modifier: Modifier = Modifier,
    dimens: SmartPrepayDimens,
    utilityResource: UtilityResource,
    isReadyForTopUp: Boolean,
    onBarcodeClick: () -> Unit,
    onTopUpClick: () -> Unit,
) {
    // Sets the background from the fuel type. padding(Dp) applies verticalPadding to all four
    // sides, not just top and bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(utilityResource.backgroundColor())
            .padding(dimens.verticalPadding),
        horizontalArrangement = Arrangement.Absolute.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        if (isReadyForTopUp) {
            // The barcode button always uses the fixed barcode icon. The top-up button below uses
            // the electricity or gas image from utilityImage.
            SmartPrePayButton(
                text = stringResource(R.string.smart_prepay_barcode),
                icon = R.drawable.ic_barcode,
                utilityResource = utilityResource,
                onClick = onBarcodeClick,
                textStyle = dimens.smallTextStyle,
            )
            SmartPrePayButton(
                text = stringResource(R.string.smart_prepay_top_up),
                icon = utilityResource.utilityImage,
                utilityResource = utilityResource,
                onClick = onTopUpClick,
                textStyle = dimens.smallTextStyle,
            )
        } else {
            // This inner row reuses the caller's modifier, so whatever the caller passed in is
            // applied here a second time.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_top_up_unavailable),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Text(
                    text = stringResource(R.string.smart_prepay_top_up_unavailable),
                    style = CoralTheme.typography.label,
                )
            }
        }
    }
}

/**
 * Lays out the credit and debt balances side by side, right-aligned. Below them it shows either
 * the time since balanceTimestamp or the warning for errorMessage, and the two are never shown
 * together.
 */
@Composable
private fun SmartPrepaySummary(
    modifier: Modifier,
    dimens: SmartPrepayDimens,
    debtBalance: String,
    creditBalance: String,
    balanceTimestamp: Instant?,
    @StringRes errorMessage: Int?,
) {
    // Holds the instant that the relative time is measured against. remember keeps it across
    // recompositions, so only the loop below moves it forward.
    val now = remember { mutableStateOf(Clock.System.now()) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The state object and the lifecycle are both stable keys, so the effect restarts only if the
    // lifecycle owner changes. repeatOnLifecycle cancels the loop when the screen drops below
    // RESUMED and starts it again on resume.
    LaunchedEffect(now, lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (true) {
                // Waits 60,000 ms. Each run of the loop waits a full minute before its first
                // update.
                delay(Duration.ofMinutes(1).toMillis())
                // Writing the state recomposes its only reader, the timestamp Text, so "5 minutes
                // ago" becomes "6 minutes ago" with no new data.
                now.value = Clock.System.now()
            }
        }
    }

    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.Right,
            verticalAlignment = Alignment.Top,
        ) {
            // The balances shrink until they fit and are only drawn once they do.
            var bigTextStyle by remember { mutableStateOf(dimens.bigTextStyle) }
            // Both balance Texts share this flag and bigTextStyle. Once it turns true it stays
            // true, and a shrink caused by either balance applies to both, so they keep the same
            // size.
            var bigTextReady by remember { mutableStateOf(false) }

            Column {
                Text(
                    text = stringResource(R.string.smart_prepay_credit).uppercase(),
                    color = CoralTheme.colors.onSurface,
                    style = dimens.smallTextStyle,
                )
                Text(
                    text = creditBalance,
                    modifier = Modifier.drawWithContent {
                        // Skipping drawContent keeps the text's layout and size but paints
                        // nothing. This means the too-large attempts are never visible.
                        if (bigTextReady) drawContent()
                    },
                    color = CoralTheme.colors.onSurface,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = {
                        if (it.hasVisualOverflow) {
                            // Each overflowing layout multiplies the size by 0.9 and forces
                            // another layout. For example, 20sp becomes 18sp, then 16.2sp, and so
                            // on until the text fits on its single line.
                            bigTextStyle = bigTextStyle.copy(
                                fontSize = bigTextStyle.fontSize * 0.9
                            )
                        } else {
                            // A layout with no overflow ends the shrinking and lets both balances
                            // draw.
                            bigTextReady = true
                        }
                    },
                    style = bigTextStyle,
                )
            }

            Column {
                Text(
                    text = stringResource(R.string.smart_prepay_debt).uppercase(),
                    color = CoralTheme.colors.onSurface,
                    style = dimens.smallTextStyle,
                )
                Text(
                    text = debtBalance,
                    modifier = Modifier.drawWithContent {
                        if (bigTextReady) drawContent()
                    },
                    color = CoralTheme.colors.onSurface,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = {
                        if (it.hasVisualOverflow) {
                            // Same shrink step as for credit. Because the style is shared, a long
                            // debt value also makes the credit value smaller.
                            bigTextStyle = bigTextStyle.copy(
                                fontSize = bigTextStyle.fontSize * 0.9
                            )
                        } else {
                            bigTextReady = true
                        }
                    },
                    style = bigTextStyle,
                )
            }
        }

        // Shown only while there is no error. The AnimatedNullability block below covers the
        // opposite case, so the clock row and the warning row swap places with animation.
        AnimatedVisibility(
            visible = errorMessage == null,
        ) {
            Row(
                modifier = Modifier.align(Alignment.Start),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier.size(width = 20.dp, height = 20.dp),
                )
                Text(
                    text = balanceTimestamp?.let {
                        it.formatRelativeTime(now.value)
                    } ?: "...",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = dimens.explanationTextStyle,
                )
            }
        }

        // Its lambda receives the error's string resource id as messageRes, and that id is
        // resolved to the warning text.
        AnimatedNullability(errorMessage) { messageRes ->
            Row(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier.size(width = 20.dp, height = 20.dp),
                )
                Text(
                    text = stringResource(id = messageRes),
                    overflow = TextOverflow.Ellipsis,
                    style = dimens.explanationTextStyle,
                )
            }
        }
    }
}

/**
 * Chooses the top-up icon: the electricity drawable when isElectricity is true, otherwise the gas
 * drawable.
 */
private val UtilityResource.utilityImage: Int
    @Composable
    get() = if (isElectricity) R.drawable.ic_electricity else R.drawable.ic_gas

/**
 * Groups the size-dependent values so that one object, created in smartPrepayDimens, can be
 * threaded through every part of the card.
 */
@Stable
data class SmartPrepayDimens(
    val verticalPadding: Dp,
    val bottomBarHeight: Dp,
    val bigTextStyle: TextStyle,
    val smallTextStyle: TextStyle,
    val explanationTextStyle: TextStyle,
)

/**
 * Small windows get 4dp padding, a 40dp bar height and the smaller bigText, smallText and
 * explanationText styles. Every other window size gets 8dp, 60dp and the larger body,
 * explanationText and caption styles.
 */
@Composable
@Suppress("MagicNumber")
fun smartPrepayDimens(): SmartPrepayDimens =
    when (currentWindowSize()) {
        WindowSize.Small -> SmartPrepayDimens(
            verticalPadding = 4.dp,
            bottomBarHeight = 40.dp,
            bigTextStyle = CoralTheme.typography.bigText,
            smallTextStyle = CoralTheme.typography.smallText,
            explanationTextStyle = CoralTheme.typography.explanationText,
        )
        else -> SmartPrepayDimens(
            verticalPadding = 8.dp,
            bottomBarHeight = 60.dp,
            bigTextStyle = CoralTheme.typography.body,
            smallTextStyle = CoralTheme.typography.explanationText,
            explanationTextStyle = CoralTheme.typography.caption,
        )
    }

/**
 * A Custom locale carries its own Java locale. Device reads the first locale of the current
 * configuration, which is why this function must be composable.
 */
@Composable
private fun FormatLocale.toJavaLocale(): Locale =
    when (this) {
        is FormatLocale.Custom -> locale
        FormatLocale.Device -> LocalConfiguration.current.locales[0]
    }

/**
 * Takes the calendar period from this instant to now in the given time zone and formats it in the
 * formatter's locale. If now is earlier than the instant, every field is negative and the result
 * is the "just now" text.
 */
@Composable
private fun Instant.formatRelativeTime(
    now: Instant,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    locale: FormatLocale = FormatLocale.Device,
): String {
    // Resolving the locale inside composition means a change to the device locale yields a new
    // locale here.
    val javaLocale = locale.toJavaLocale()
    // RelativeDateTimeFormatter.getInstance is only called again when the locale changes.
    // Otherwise the formatter is reused across minute ticks.
    val formatter = remember(javaLocale) { RelativeDateTimeFormatter.getInstance(javaLocale) }
    return periodUntil(now, timeZone).formatRelative(formatter)
}

// Formats the period in its largest unit; under a minute it shows a fixed text.
@Composable
@Suppress("MagicNumber")
private fun DateTimePeriod.formatRelative(formatter: RelativeDateTimeFormatter): String =
    if (years < 1 && months < 1 && days < 1 && hours < 1 && minutes < 1) {
        // Any period under one minute, including zero and negative periods, gives this fixed text
        // instead of a number.
        stringResource(R.string.smart_prepay_updated_just_now)
    } else {
        // The ICU phrase is passed as the format argument of smart_prepay_updated_relative. The
        // resource decides the wording around it.
        stringResource(
            R.string.smart_prepay_updated_relative,
            when {
                // The branches go from the largest unit to the smallest and only the first match
                // is used. So a period of 1 year and 3 months shows only "1 year", and the smaller
                // fields are dropped.
                years >= 1 -> formatter.format(
                    years.toDouble(),
                    RelativeDateTimeFormatter.Direction.LAST,
                    RelativeDateTimeFormatter.RelativeUnit.YEARS,
                )
                months >= 1 -> formatter.format(
                    months.toDouble(),
                    RelativeDateTimeFormatter.Direction.LAST,
                    RelativeDateTimeFormatter.RelativeUnit.MONTHS,
                )
                // Integer division rounds down. For example, 13 days gives 13 / 7 = 1 week, and 6
                // days falls through to the day branch.
                days >= 7 -> formatter.format(
                    (days / 7).toDouble(),
                    RelativeDateTimeFormatter.Direction.LAST,
                    RelativeDateTimeFormatter.RelativeUnit.WEEKS,
                )
                // Direction.LAST makes ICU build a past-tense phrase, such as "3 days ago" in
                // English.
                days >= 1 -> formatter.format(
                    days.toDouble(),
                    RelativeDateTimeFormatter.Direction.LAST,
                    RelativeDateTimeFormatter.RelativeUnit.DAYS,
                )
                hours >= 1 -> formatter.format(
                    hours.toDouble(),
                    RelativeDateTimeFormatter.Direction.LAST,
                    RelativeDateTimeFormatter.RelativeUnit.HOURS,
                )
                else -> formatter.format(
                    minutes.toDouble(),
                    RelativeDateTimeFormatter.Direction.LAST,
                    RelativeDateTimeFormatter.RelativeUnit.MINUTES,
                )
            },
        )
    }

/**
 * Chooses the bottom bar's background from the theme: the electricity color when isElectricity is
 * true, otherwise the gas color.
 */
@Composable
private fun UtilityResource.backgroundColor(): Color =
    if (isElectricity) {
        CoralTheme.colors.electricityBackground
    } else {
        CoralTheme.colors.gasBackground
    }

/**
 * Builds the card from a single Prepay state. dimens defaults to the window-size choice, and
 * callers can supply their own for a fixed layout.
 */
@Composable
fun SmartPrePayMeterCard(
    modifier: Modifier = Modifier,
    state: BalanceItem.Prepay,
    onBarcodeClick: (String) -> Unit,
    onTopUpClick: (String, UtilityResource) -> Unit,
    dimens: SmartPrepayDimens = smartPrepayDimens(),
) {
    Card(
        modifier = modifier.fillMaxSize(),
        shape = CoralTheme.shapes.card,
        colors = CardDefaults.cardColors(
            containerColor = CoralTheme.colors.surface,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 4.dp,
                        end = 12.dp,
                        bottom = 16.dp,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.Right,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val fuelTypeNameText = stringResource(
                    if (state.fuelType.isElectricity) {
                        R.string.smart_prepay_electricity
                    } else {
                        R.string.smart_prepay_gas
                    }
                )
                // Builds the spoken label for the id Text, with state.id passed as the string's
                // argument.
                val fuelTypeNameDescription = stringResource(R.string.smart_prepay_meter_id_description, state.id)

                // clearAndSetSemantics replaces all of the pill's own semantics with just the fuel
                // name, so accessibility services announce only that. Its click is the shared
                // defaultAction, not a card callback.
                fuelTypePillButton(
                    modifier =
                        Modifier.clearAndSetSemantics {
                            contentDescription = fuelTypeNameText
                        },
                    text = fuelTypeNameText,
                    utilityResource = state.fuelType,
                    onClick = defaultAction,
                    textStyle = dimens.smallTextStyle,
                )
                // The visible text is the raw id, while the semantics give screen readers the
                // fuller fuelTypeNameDescription.
                Text(
                    text = state.id,
                    modifier =
                        Modifier.semantics {
                            contentDescription = fuelTypeNameDescription
                        },
                    color = CoralTheme.colors.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CoralTheme.typography.smallText,
                )
            }

            // A missing timestamp stays null after toDeprecatedInstant, and the summary then shows
            // "...".
            SmartPrepaySummary(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                dimens = dimens,
                debtBalance = state.debtBalance,
                creditBalance = state.creditBalance,
                balanceTimestamp = state.balanceTimestamp?.toDeprecatedInstant(),
                errorMessage = when (state.errorMessage) {
                    // No error maps to no message. The when has to be exhaustive, so any new
                    // BalanceError needs its own string here.
                    null -> null
                    BalanceItem.Prepay.BalanceError.Stale -> R.string.smart_prepay_balance_stale
                    BalanceItem.Prepay.BalanceError.FetchFailed -> R.string.smart_prepay_balance_fetch_failed
                },
            )

            // Both callbacks are bound to smartDeviceId, not to the id shown in the header. Top-up
            // also passes the fuel type to its callback.
            SmartPrepayBottomBar(
                modifier = Modifier.fillMaxWidth(),
                dimens = dimens,
                utilityResource = state.fuelType,
                isReadyForTopUp = state.isReadyForTopUp,
                onBarcodeClick = {
                    onBarcodeClick(state.smartDeviceId)
                },
                onTopUpClick = {
                    onTopUpClick(state.smartDeviceId, state.fuelType)
                },
            )
        }
    }
}

/**
 * Draws a pill button with an icon and an upper-cased label, colored for electricity or gas.
 */
@Composable
private fun SmartPrePayButton(
    text: String,
    @DrawableRes icon: Int,
    utilityResource: UtilityResource,
    onClick: () -> Unit,
    textStyle: TextStyle,
) {
    // Only the container color is passed to buttonColors. The text color is applied directly on
    // the Text below.
    val containerColor = if (utilityResource.isElectricity) {
        CoralTheme.colors.electricityButton
    } else {
        CoralTheme.colors.gasButton
    }
    val contentColor = if (utilityResource.isElectricity) {
        CoralTheme.colors.electricityButtonText
    } else {
        CoralTheme.colors.gasButtonText
    }
    Button(
        onClick = onClick,
        shape = CoralTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is given the label as its content description, so screen readers announce
            // the button's label.
            Image(
                painter = painterResource(id = icon),
                contentDescription = text,
            )
            // The label is shown upper-cased on a single line. The icon's description keeps the
            // text as it was passed in.
            Text(
                text = text.uppercase(),
                color = contentColor,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}
