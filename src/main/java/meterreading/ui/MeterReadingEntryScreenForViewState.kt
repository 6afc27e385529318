/*
 * Turns the submit meter reading view state into the entry screen's state, and turns the entry
 * screen's actions back into the view model's events. Registers become register entries by market,
 * and each one's reading errors become validator results. Reading dates become date options. That
 * date mapping works in both directions: options are built from the available dates for display,
 * and a selected option is matched against those same dates again. A change to how options are
 * built therefore changes both what is shown and what can be selected.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package meterreading.ui

import androidx.compose.runtime.Composable
import app.meterreading.MeterReadingError.ReadingError.ReadingErrorDetail
import app.meterreading2.MeterEvent
import app.meterreading2.ReadingDate
import app.meterreading2.RegisterItem
import app.meterreading2.SubmitMeterReadingViewState
import camera.Camera
import presentation.MeterReadingEntryAction
import presentation.MeterReadingEntryState
import presentation.ReadingDateOption
import presentation.RegisterEntry
import torch.TorchController
import validation.ReadingValidator

/**
 * The entry screen for the submit meter reading view model: its state is shown as the entry
 * screen's state, and every action goes back to the view model as its event.
 */
@Composable
fun MeterReadingEntryScreen(
    state: SubmitMeterReadingViewState,
    onEvent: (MeterEvent) -> Unit,
) {
    // Both lambdas read the state of this composition, so a selected date is looked up among the
    // dates this state offered; an action that maps to no event is dropped.
    MeterReadingEntryScreen(
        state = state.toEntryState(),
        actionEmitter = { action -> state.toMeterEvent(action)?.let(onEvent) },
    )
}

/**
 * A field-for-field mapping: with no date chosen, readAtDate is null and so is the selected date;
 * the torch state is copied across between two enums that have the same two values.
 */
internal fun SubmitMeterReadingViewState.toEntryState(): MeterReadingEntryState =
    MeterReadingEntryState(
        showTorchButton = isTorchAvailable,
        torchState = when (torchToggleState) {
            TorchController.TorchState.TORCH_ON -> Camera.TorchState.TORCH_ON
            TorchController.TorchState.TORCH_OFF -> Camera.TorchState.TORCH_OFF
        },
        headerLabel = location,
        meterIdentifier = meterIdentifier,
        meterType = utilityResource,
        registers = registers.map { it.toRegisterEntry() },
        showRegisterTitles = hasMultipleRegisters,
        showSecondaryAction = showHowToReadButton,
        showReadingDate = showDateSelector,
        selectedReadingDate = readAtDate?.toOption(),
        readingDates = availableDates.map { it.toOption() },
        readingDateErrors = readAtErrors,
        useAlternativeSubmitLabel = canOverride,
        isSubmitEnabled = isSubmitEnabled,
    )

/**
 * The view model's event for [action]; a date is sent as the available date it was made from, and
 * a date that is no longer available sends nothing.
 */
internal fun SubmitMeterReadingViewState.toMeterEvent(action: MeterReadingEntryAction): MeterEvent? =
    when (action) {
        // The four actions that carry no data map one to one; the secondary action is the
        // how-to-read button, which the state shows through showHowToReadButton.
        MeterReadingEntryAction.BackClicked -> MeterEvent.BackPressed
        MeterReadingEntryAction.TorchToggled -> MeterEvent.TorchToggled
        MeterReadingEntryAction.SecondaryActionClicked -> MeterEvent.HowToReadMeterPressed
        MeterReadingEntryAction.SubmitClicked -> MeterEvent.SubmitMeterReading
        is MeterReadingEntryAction.ReadingValueChanged -> MeterEvent.RegisterUpdated(action.id, action.value)
        is MeterReadingEntryAction.ReadingDateSelected ->
            availableDates.firstOrNull { it.toOption() == action.option }?.let { MeterEvent.ReadAtDateSelected(it) }
    }

/**
 * The register's subclass picks the entry kind: UK gives Primary, German gives Secondary and
 * Italian gives Other, all with the same fields.
 */
private fun RegisterItem.toRegisterEntry(): RegisterEntry {
    // When there are no errors this stays null rather than becoming an empty list.
    val validationErrors = errors?.map { it.toValidatorError() }
    // From here on the local shadows the register's lastReading, but its initializer still reads
    // the property; a null reading stays null.
    val lastReading = lastReading?.toString()
    return when (this) {
        is RegisterItem.UkRegister ->
            RegisterEntry.Primary(code, title, value, validationErrors, lastReading, lastReadingDate)
        is RegisterItem.GermanRegister ->
            RegisterEntry.Secondary(code, title, value, validationErrors, lastReading, lastReadingDate)
        is RegisterItem.ItalianRegister ->
            RegisterEntry.Other(code, title, value, validationErrors, lastReading, lastReadingDate)
    }
}

private fun ReadingErrorDetail.toValidatorError(): ReadingValidator.Result.Error =
    when (this) {
        is ReadingErrorDetail.ValueDetail -> ReadingValidator.Result.Error.Custom(message)
        // High and low details drop the fuel: electricity and gas both give TooHigh or TooLow.
        ReadingErrorDetail.ElectricityHighDetail, ReadingErrorDetail.GasHighDetail -> ReadingValidator.Result.Error.TooHigh
        ReadingErrorDetail.ElectricityLowDetail, ReadingErrorDetail.GasLowDetail -> ReadingValidator.Result.Error.TooLow
    }

/**
 * Options are compared with ==, so if two available dates give equal options, selecting that
 * option sends the first of them.
 */
private fun ReadingDate.toOption(): ReadingDateOption =
    ReadingDateOption(
        when (val display = displayDate) {
            is ReadingDate.DisplayDate.Date -> ReadingDateOption.ReadingDate.Exact(display.date)
            is ReadingDate.DisplayDate.Description -> ReadingDateOption.ReadingDate.Preset(
                when (display.text) {
                    // Today maps to the Primary preset and Yesterday to the Secondary preset.
                    ReadingDate.DisplayDate.Description.DescriptionText.Today -> ReadingDateOption.ReadingDate.Preset.Kind.Primary
                    ReadingDate.DisplayDate.Description.DescriptionText.Yesterday -> ReadingDateOption.ReadingDate.Preset.Kind.Secondary
                },
            )
        },
    )
