package meterreading.ui

import app.energy.meter.MeterIdentifier
import app.energy.type.MeterType
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState.LastReading
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState.MeterViewState
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState.PropertyViewState
import property.EvreLioViewState

/**
 * The meter selection view state under the names the meter selection screen reads.
 */

/** The property picker is offered only when it is enabled. */
internal val EvreLioViewState.showEvreLio: Boolean get() = isEnabled

/** The property's line on each meter card: its postcode. */
internal val PropertyViewState.address: String get() = postcode

internal val PropertyViewState.propertyId: String get() = id

/** The reading history pill follows the property's history switch. */
internal val PropertyViewState.showFendaZa: Boolean get() = isHistoryEnabled

internal val MeterViewState.identifier: MeterIdentifier? get() = meterIdentifier

internal val MeterViewState.type: MeterType get() = fuelType

internal val LastReading.isOverdue: Boolean get() = this is LastReading.Overdue
