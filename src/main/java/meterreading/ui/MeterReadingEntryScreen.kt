/*
 * Renders a meter-reading entry screen in Compose entirely from one MeterReadingEntryState and
 * passes taps, edits and selections back through a single action callback. Nothing on the screen
 * changes its own data, so any visible change must come back as a new state from the caller.
 * MeterReadingEntryScreen supplies the scaffold and toolbar torch toggle, ReadingEntries lays out
 * the scrolling body (header, one block per register, optional secondary button, optional date
 * picker, submit button), and the extension functions at the end turn dates, register kinds,
 * validation errors and meter identifiers into display strings.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package meterreading.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import camera.Camera
import components.DropdownSelector
import coral.ui.Toolbar
import components.ToolbarNavigationButton
import dateformat.DateFormat
import dateformat.formatDate
import designsystem.BottomButton
import app.ui.actionrow.ButtonSize
import designsystem.ButtonStyle
import app.ui.actionrow.ButtonVariant
import designsystem.IconToggle
import designsystem.InputState
import app.ui.actionrow.TextInput
import designsystem.ThemedButton
import energy.MeterType
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import meter.MeterIdentifier
import meter.MeterIdentifierType
import metertype.meterTypeDetail
import metertype.meterTypeLabel
import presentation.MeterReadingEntryAction
import presentation.MeterReadingEntryState
import presentation.ReadingDateOption
import presentation.ReadingDateOption.ReadingDate
import presentation.RegisterEntry
import text.annotatedStringOf
import theme.AppTheme
import validation.ReadingValidator

@Composable
fun MeterReadingEntryScreen(
    state: MeterReadingEntryState,
    actionEmitter: (MeterReadingEntryAction) -> Unit,
) {
    // The navigation-bar and IME paddings shrink the whole scaffold, so the content and submit
    // button stay above the system bar and the soft keyboard when it opens.
    Scaffold(
        modifier = Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
        containerColor = AppTheme.colors.primaryBackground,
        contentColor = AppTheme.colors.primaryText,
        topBar = {
            Toolbar(
                backgroundColor = AppTheme.colors.primaryBackground,
                navigationIcon = {
                    ToolbarNavigationButton(onClick = { actionEmitter(MeterReadingEntryAction.BackClicked) })
                },
                actions = {
                    ActionButtons(
                        showTorchButton = state.showTorchButton,
                        torchState = state.torchState,
                        actionEmitter = actionEmitter,
                    )
                },
            )
        },
    ) { innerPadding ->
        ReadingEntries(
            modifier = Modifier.padding(innerPadding),
            state = state,
            actionEmitter = actionEmitter,
        )
    }
}

@Composable
private fun ReadingEntries(
    modifier: Modifier = Modifier,
    state: MeterReadingEntryState,
    actionEmitter: (MeterReadingEntryAction) -> Unit,
) {
    val showRegisterTitles = state.showRegisterTitles
    // One focus manager is read here and shared by every register field, so pressing Done in any
    // field clears focus for the whole screen rather than just that field.
    val focusManager = LocalFocusManager.current

    Column(modifier = modifier.fillMaxSize()) {
        // weight(1F) gives this column all height left in the outer column, and verticalScroll
        // lets longer content scroll; the submit button sits inside it, so it scrolls with the
        // fields instead of staying pinned.
        Column(
            modifier = Modifier
                .weight(1F)
                .background(AppTheme.colors.secondaryBackground)
                .verticalScroll(rememberScrollState()),
        ) {
            ReadingHeader(
                label = state.headerLabel,
                meterIdentifier = state.meterIdentifier,
                meterType = state.meterType,
            )

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.meter_reading_entries_title),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.body.copy(lineHeight = 22.sp),
                )
                // Fields appear in the order of state.registers; with an empty list only the
                // section title is drawn.
                state.registers.forEach { register ->
                    ReadingEntryField(
                        showTitle = showRegisterTitles,
                        register = register,
                        actionEmitter = actionEmitter,
                        focusManager = focusManager,
                    )
                }
                if (state.showSecondaryAction) {
                    ThemedButton(
                        modifier = Modifier.padding(top = 32.dp),
                        text = stringResource(R.string.meter_reading_secondary_action),
                        style = ButtonStyle.Secondary,
                        size = ButtonSize.Regular,
                        variant = ButtonVariant.Outlined,
                        onClick = { actionEmitter(MeterReadingEntryAction.SecondaryActionClicked) },
                    )
                }
                if (state.showReadingDate) {
                    ReadingTakenControl(
                        selectedDate = state.selectedReadingDate,
                        dates = state.readingDates,
                        errors = state.readingDateErrors,
                        actionEmitter = actionEmitter,
                    )
                }
            }
            // The submit button is always present; state.isSubmitEnabled decides whether it
            // responds, and useAlternativeSubmitLabel only swaps which of two label resources it
            // shows.
            BottomButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    if (state.useAlternativeSubmitLabel) {
                        R.string.meter_reading_submit_alternative
                    } else {
                        R.string.meter_reading_submit
                    },
                ),
                enabled = state.isSubmitEnabled,
                size = ButtonSize.Large,
                onClick = { actionEmitter(MeterReadingEntryAction.SubmitClicked) },
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ReadingEntryField(
    showTitle: Boolean,
    register: RegisterEntry,
    actionEmitter: (MeterReadingEntryAction) -> Unit,
    focusManager: FocusManager,
) {
    Column(
        modifier = Modifier.padding(top = 26.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // When titles are hidden every register shows the same default title resource and
        // register.title is not used at all.
        if (showTitle) {
            Text(
                text = register.title,
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.title,
            )
        } else {
            Text(
                text = stringResource(R.string.meter_reading_register_default_title),
                style = AppTheme.typography.label,
            )
        }
        TextInput(
            value = register.value,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.meter_reading_value_label),
            state = if (register.validationErrors.isNullOrEmpty()) {
                InputState.Default
            } else {
                InputState.Error
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus(true) },
            ),
            onValueChange = { value ->
                actionEmitter(MeterReadingEntryAction.ReadingValueChanged(register.id, value))
            },
        )

        // SpaceBetween pushes the last reading to the left and its date to the right, and FlowRow
        // wraps the date onto a new line when both do not fit.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // With no previous reading a fixed message is shown; otherwise the line is the
            // kind-specific prefix, a space, the reading, then the unit suffix appended with no
            // separator, e.g. prefix text, " ", 1234 and then the suffix resource.
            val lastReadingLine = if (register.lastReading == null) {
                stringResource(R.string.meter_reading_no_last_reading)
            } else {
                register.lastReadingText() + " " + register.lastReading +
                    stringResource(R.string.meter_reading_unit_suffix)
            }
            Text(
                text = lastReadingLine,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption,
            )
            // The date text is only added when a last reading date exists, leaving the reading
            // line alone in the row otherwise.
            register.lastReadingDate?.let { date ->
                Text(
                    text = formatDate(date, DateFormat.Style.Short),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.caption,
                )
            }
        }

        // Each validation error becomes its own line below the field, in list order, using the
        // localized text from toText.
        register.validationErrors?.forEach { error ->
            Text(
                text = error.toText(),
                color = AppTheme.colors.error,
                style = AppTheme.typography.body,
            )
        }
    }
}

@Composable
private fun ReadingHeader(
    label: String?,
    meterIdentifier: MeterIdentifier?,
    meterType: MeterType,
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.primaryBackground)
            .fillMaxWidth()
            .padding(horizontal = 36.dp, vertical = 16.dp),
    ) {
        // The label block is right-aligned and limited to 55% of the header width, and the text is
        // capped at two lines, so long labels wrap or are cut rather than spanning the header.
        if (label != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(0.55F),
                horizontalArrangement = Arrangement.End,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_header_label),
                        contentDescription = null,
                    )
                    Text(
                        text = label,
                        color = AppTheme.colors.primaryText,
                        textAlign = TextAlign.End,
                        maxLines = 2,
                        style = AppTheme.typography.overline,
                    )
                }
            }
        }
        if (meterIdentifier != null) {
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The export icon is drawn only for ElectricityExport meters; every other type
                // shows the identifier alone.
                if (meterType == MeterType.ElectricityExport) {
                    Image(
                        painter = painterResource(R.drawable.ic_export),
                        contentDescription = null,
                    )
                }
                // The identifier text from toText is uppercased for display, including any
                // surrounding words from the physical-id format string.
                Text(
                    text = meterIdentifier.toText().uppercase(),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.overline,
                )
            }
        }
        // The heading joins the type label, detail and hint into one annotated string so the three
        // parts can be styled differently within one Text.
        Text(
            text = annotatedStringOf(
                meterTypeLabel(meterType),
                meterTypeDetail(meterType),
                meterTypeHint(meterType),
            ),
            style = AppTheme.typography.heading,
        )
    }
}

@Composable
private fun ReadingTakenControl(
    selectedDate: ReadingDateOption?,
    dates: List<ReadingDateOption>,
    errors: List<String>?,
    actionEmitter: (MeterReadingEntryAction) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 26.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        Text(
            text = stringResource(R.string.meter_reading_date_label),
            style = AppTheme.typography.label,
        )
        // Falls back to the first available date when none is selected.
        val date = selectedDate?.date ?: dates.firstOrNull()?.date
        // If there is no selection and the list is empty as well, date is null and the dropdown
        // shows an empty string; choosing an item only emits ReadingDateSelected, so the shown
        // text changes when the state does.
        DropdownSelector(
            text = displayDateString(date),
            items = dates,
            isValid = errors.isNullOrEmpty(),
            textColor = AppTheme.colors.secondaryText,
            onItemSelected = { option ->
                actionEmitter(MeterReadingEntryAction.ReadingDateSelected(option))
            },
            itemContent = { option ->
                Text(text = displayDateString(option.date))
            },
        )
        // Date errors arrive as ready-made strings and are shown as given, unlike register errors,
        // which are mapped through toText.
        errors?.forEach { error ->
            Text(
                text = error,
                color = AppTheme.colors.error,
                style = AppTheme.typography.body,
            )
        }
    }
}

@Composable
private fun ActionButtons(
    showTorchButton: Boolean,
    torchState: Camera.TorchState,
    actionEmitter: (MeterReadingEntryAction) -> Unit,
) {
    // When the torch button is hidden the toolbar actions slot stays empty.
    if (showTorchButton) {
        // The toggle's checked look comes only from torchState, and the new checked value is
        // ignored; the screen just emits TorchToggled and waits for the caller to report the
        // resulting torch state.
        IconToggle(
            checked = torchState == Camera.TorchState.TORCH_ON,
            checkedIcon = R.drawable.ic_torch_on,
            uncheckedIcon = R.drawable.ic_torch_off,
            onCheckedChange = {
                actionEmitter(MeterReadingEntryAction.TorchToggled)
            },
        )
    }
}

/**
 * Exact dates are converted to a local date-time in the device's current time zone before short
 * formatting, presets use their kind's string resource, and null gives an empty string.
 */
@Composable
fun displayDateString(date: ReadingDate?): String =
    when (date) {
        is ReadingDate.Exact -> formatDate(
            date.instant.toLocalDateTime(TimeZone.currentSystemDefault()),
            DateFormat.Style.Short,
        )
        is ReadingDate.Preset -> stringResource(date.kind.toStringRes())
        null -> ""
    }

/**
 * Primary and Secondary registers share the same prefix resource; only Other uses a different one.
 */
@Composable
fun RegisterEntry.lastReadingText(): String =
    when (this) {
        is RegisterEntry.Primary -> stringResource(R.string.meter_reading_last_reading)
        is RegisterEntry.Secondary -> stringResource(R.string.meter_reading_last_reading)
        is RegisterEntry.Other -> stringResource(R.string.meter_reading_last_reading_other)
    }

/**
 * Unlike the neighbouring helpers this one is not composable, so it returns a resource id that can
 * be resolved anywhere, not only inside composition.
 */
@StringRes
fun ReadingDate.Preset.Kind.toStringRes(): Int =
    when (this) {
        is ReadingDate.Preset.Kind.Secondary -> R.string.meter_reading_date_secondary
        is ReadingDate.Preset.Kind.Primary -> R.string.meter_reading_date_primary
    }

/**
 * The four fixed errors map to localized resources, while Custom returns its own message as it is,
 * with no translation here.
 */
@Composable
fun ReadingValidator.Result.Error.toText(): String =
    when (this) {
        ReadingValidator.Result.Error.Missing -> stringResource(R.string.meter_reading_error_missing)
        ReadingValidator.Result.Error.Invalid -> stringResource(R.string.meter_reading_error_invalid)
        ReadingValidator.Result.Error.TooLow -> stringResource(R.string.meter_reading_error_too_low)
        ReadingValidator.Result.Error.TooHigh -> stringResource(R.string.meter_reading_error_too_high)
        is ReadingValidator.Result.Error.Custom -> message
    }

/**
 * A supply id is shown as the raw value; a physical id is passed as the argument to a format
 * resource, so its surrounding text comes from the resource.
 */
@Composable
fun MeterIdentifier.toText(): String =
    when (idType) {
        MeterIdentifierType.SupplyId -> value
        MeterIdentifierType.PhysicalId -> stringResource(R.string.meter_reading_physical_id, value)
    }
