/*
 * Carries the whole UI state of the submit meter reading screen as one immutable value. Every
 * field has a default, so a fresh instance describes a loading screen at the root link for an
 * electricity meter with no registers, dates or errors. As a data class it can be updated field by
 * field with copy.
 */
package app.meterreading2

import account.model.Account
import app.energy.meter.MeterIdentifier
import app.energy.meter.MeterPointId
import torch.TorchController.TorchState
import utility.consumption.UtilityResource

data class SubmitMeterReadingViewState(
    val screenState: LoadState = LoadState.Loading,
    val navigationState: Link? = Link.Root,
    val meterId: MeterPointId? = null,
    val marketSupplyPointId: String? = null,
    val meterPhysicalId: String? = null,
    val location: String? = null,
    val utilityResource: UtilityResource = UtilityResource.Electricity,
    val registers: List<RegisterItem> = emptyList(),
    val showHowToReadButton: Boolean = false,
    val readAtDate: ReadingDate? = null,
    val readAtErrors: List<String>? = null,
    val availableDates: List<ReadingDate> = emptyList(),
    val isSubmitEnabled: Boolean = false,
    val canOverride: Boolean = false,
    val readingScreenType: ViewState = ViewState.Loading,
    val hasTorch: Boolean = false,
    val showReadingDelayMessage: Boolean = false,
    val showDateSelector: Boolean = true,
    val torchToggleState: TorchState = TorchState.TORCH_OFF,
    val meterIdentifier: MeterIdentifier? = null,
    val errorState: ReadingFailure? = null,
    val isLoading: Boolean = false,
    val account: Account? = null,
) {
    /**
     * True only with two or more registers, so an empty list and a single register both give
     * false.
     */
    val hasMultipleRegisters: Boolean get() = registers.size > 1
    /**
     * All three conditions must hold: a torch exists, readingScreenType is Loading, and
     * screenState is Idle. With the defaults, screenState is Loading, so this is false until the
     * screen state changes.
     */
    val isTorchAvailable: Boolean
        get() = hasTorch && (readingScreenType is ViewState.Loading) && (screenState is LoadState.Idle)
}
