/*
 * Renders fixed sample states of the meter reading entry screen with Compose. Most samples are
 * @Composable functions that call a shared renderer (readingItem, showReadingTakenControl,
 * showActionButtons or MeterReadingEntryScreen) with hardcoded arguments and empty event handlers.
 * Each sample is paired with a property holding a lambda that calls it, so the two LazyColumn
 * builders, itemsColumn and sectionsColumn, can hand samples straight to item(content = ...). No
 * state is shared between samples, and every call builds its own values. The file-level opt-in
 * covers the kotlin.time.Clock call in tariffList.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package meterreading.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.energy.meter.MeterIdType
import app.energy.meter.MeterIdentifier
import app.meterreading2.MeterRegister
import app.meterreading2.ReadingDate
import app.meterreading2.ReadingDate.DisplayDate
import app.meterreading2.ReadingDate.DisplayDate.DescriptionDisplay.DescriptionText
import app.meterreading2.SubmitMeterReadingViewState
import coral.theme.CoralTheme
import kotlinx.datetime.TimeZone
import dm.a
import kotlinx.datetime.DateTimeUnit
import torch.TorchController
import utility.consumption.UtilityResource

/**
 * Composable lambdas for the meter reading entry screen.
 */
object MeterReadingEntryComposables {

    /**
     * The LazyItemScope receiver matches the content parameter of LazyListScope.item, so this
     * value can be passed there unchanged. gasItem itself ignores the scope.
     */
    val lambdaGasItem: @Composable LazyItemScope.() -> Unit = {
        gasItem()
    }

    @Composable
    fun gasItem() {
        // Gas sample with a named location and a PhysicalId identifier. waterItem uses the same
        // number with SupplyId, so the two rows differ in identifier type as well as resource.
        readingItem(
            locationName = "London",
            identifier = MeterIdentifier("254312964", MeterIdType.PhysicalId),
            resource = UtilityResource.Gas,
        )
    }

    val lambdaWaterItem: @Composable LazyItemScope.() -> Unit = {
        waterItem()
    }

    @Composable
    fun waterItem() {
        // Water sample. Only the identifier type and the resource differ from gasItem.
        readingItem(
            locationName = "London",
            identifier = MeterIdentifier("254312964", MeterIdType.SupplyId),
            resource = UtilityResource.Water,
        )
    }

    val lambdaElectricityItem: @Composable LazyItemScope.() -> Unit = {
        electricityItem()
    }

    @Composable
    fun electricityItem() {
        // A null locationName shows the row without a location. The identifier and its type stay
        // as in gasItem, so location is the only input that changes.
        readingItem(
            locationName = null,
            identifier = MeterIdentifier("254312964", MeterIdType.PhysicalId),
            resource = UtilityResource.Electricity,
        )
    }

    val lambdaElectricityExportItem: @Composable LazyItemScope.() -> Unit = {
        electricityExportItem()
    }

    @Composable
    fun electricityExportItem() {
        // A null identifier shows the export row with a location but no meter identifier.
        readingItem(
            locationName = "London",
            identifier = null,
            resource = UtilityResource.ElectricityExport,
        )
    }

    val lambdaElectricityExportItemAlt: @Composable LazyItemScope.() -> Unit = {
        electricityExportItemAlt()
    }

    @Composable
    fun electricityExportItemAlt() {
        // Takes the same arguments as electricityExportItem.
        readingItem(
            locationName = "London",
            identifier = null,
            resource = UtilityResource.ElectricityExport,
        )
    }

    val lambdaItemsColumn: @Composable () -> Unit = {
        itemsColumn()
    }

    @Composable
    fun itemsColumn() {
        // Lazy items are laid out in the order they are added: water, gas, electricity, then the
        // two export rows, with 8 dp between neighbours and none before the first.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item(content = lambdaWaterItem)
            item(content = lambdaGasItem)
            item(content = lambdaElectricityItem)
            item(content = lambdaElectricityExportItem)
            item(content = lambdaElectricityExportItemAlt)
        }
    }

    /**
     * This lambda takes a ReadingDate parameter and has no LazyItemScope receiver, so it is not
     * shaped for item(content = ...). It is not used in either column here.
     */
    val lambdaDateLabel: @Composable (ReadingDate) -> Unit = { date ->
        dateLabel(date)
    }

    @Composable
    fun dateLabel(date: ReadingDate) {
        // The text depends only on the date's displayDate, so two dates that differ only in
        // ianaName produce the same label.
        Text(
            text = displayDateString(date.displayDate),
            style = CoralTheme.typography.body,
        )
    }

    val lambdaReadingsHeader: @Composable LazyItemScope.() -> Unit = {
        readingsHeader()
    }

    @Composable
    fun readingsHeader() {
        // An empty control list and no selected control isolate the date as the only input. The
        // sample differs from readingsList only in Today versus Yesterday.
        showReadingTakenControl(
            readingDate = ReadingDate(
                ianaName = "",
                displayDate = DisplayDate.DescriptionDisplay(DescriptionText.Today),
            ),
            controlType = emptyList(),
            selectedControlType = null,
            onEvent = {},
        )
    }

    val lambdaReadingsList: @Composable LazyItemScope.() -> Unit = {
        readingsList()
    }

    @Composable
    fun readingsList() {
        // Same call as readingsHeader, with DescriptionText.Yesterday in place of Today.
        showReadingTakenControl(
            readingDate = ReadingDate(
                ianaName = "",
                displayDate = DisplayDate.DescriptionDisplay(DescriptionText.Yesterday),
            ),
            controlType = emptyList(),
            selectedControlType = null,
            onEvent = {},
        )
    }

    val lambdaTorchButtons: @Composable () -> Unit = {
        torchButtons()
    }

    @Composable
    fun torchButtons() {
        // CenterVertically keeps buttons of different heights on one centre line, with 8 dp
        // between each pair.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The first two calls cover both torch states while visible.
            showActionButtons(
                isVisible = true,
                torchState = TorchController.TorchState.TORCH_ON,
                onEvent = {},
            )
            showActionButtons(
                isVisible = true,
                torchState = TorchController.TorchState.TORCH_OFF,
                onEvent = {},
            )
            // A hidden button with TORCH_ON shows the layout when isVisible is false, whatever the
            // torch state.
            showActionButtons(
                isVisible = false,
                torchState = TorchController.TorchState.TORCH_ON,
                onEvent = {},
            )
        }
    }

    val lambdaTariffList: @Composable LazyItemScope.() -> Unit = {
        tariffList()
    }

    @Composable
    fun tariffList() {
        // The date uses DateDisplay, unlike the DescriptionDisplay samples. It is recomputed from
        // the system clock each time this function runs, because nothing remembers it, so the
        // shown date follows the current time.
        showReadingTakenControl(
            readingDate = ReadingDate(
                ianaName = "",
                // A date one unit away from now
                displayDate = DisplayDate.DateDisplay(
                    kotlin.time.Clock.System.a().a(1, DateTimeUnit.h(), TimeZone.a()),
                ),
            ),
            controlType = emptyList(),
            selectedControlType = null,
            onEvent = {},
        )
    }

    val lambdaSectionsColumn: @Composable () -> Unit = {
        sectionsColumn()
    }

    @Composable
    fun sectionsColumn() {
        // The padding applies around the whole column, while spacedBy adds 8 dp only between
        // items. The first item therefore sits 8 dp from the edge, not 16.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(8.dp),
        ) {
            // The order sets the on-screen order: Today header, Yesterday list, then the
            // clock-based date.
            item(content = lambdaReadingsHeader)
            item(content = lambdaReadingsList)
            item(content = lambdaTariffList)
        }
    }

    /**
     * These screen lambdas have no receiver, so they can be called wherever plain composable
     * content is expected, not only inside a lazy list.
     */
    val lambdaReadingsCard: @Composable () -> Unit = {
        readingsCard()
    }

    @Composable
    fun readingsCard() {
        // Baseline screen state: keypad hidden, isComingFromNew true, isAdditionalReading false,
        // submit enabled, and one register item with no value, unit or previous readings. The
        // other three screen samples each change exactly one flag from this state.
        MeterReadingEntryScreen(
            state = SubmitMeterReadingViewState(
                locationName = "London",
                currentReading = null,
                isKeypadVisible = false,
                isComingFromNew = true,
                isAdditionalReading = false,
                isSubmitEnabled = true,
                meterIdentifier = MeterIdentifier("254312964", MeterIdType.SupplyId),
                inputType = listOf(
                    MeterRegister.RegisterItem(
                        id = "sample-id",
                        identifier = "identifier",
                        name = "Reading",
                        value = null,
                        unit = null,
                        previousReadings = emptyList(),
                    ),
                ),
                resultDate = ReadingDate(
                    ianaName = "",
                    displayDate = DisplayDate.DescriptionDisplay(DescriptionText.Today),
                ),
            ),
            onEvent = {},
        )
    }

    val lambdaDetailCard: @Composable () -> Unit = {
        detailCard()
    }

    @Composable
    fun detailCard() {
        // Differs from readingsCard only in isKeypadVisible = true.
        MeterReadingEntryScreen(
            state = SubmitMeterReadingViewState(
                locationName = "London",
                currentReading = null,
                isKeypadVisible = true,
                isComingFromNew = true,
                isAdditionalReading = false,
                isSubmitEnabled = true,
                meterIdentifier = MeterIdentifier("254312964", MeterIdType.SupplyId),
                inputType = listOf(
                    MeterRegister.RegisterItem(
                        id = "sample-id",
                        identifier = "identifier",
                        name = "Reading",
                        value = null,
                        unit = null,
                        previousReadings = emptyList(),
                    ),
                ),
                resultDate = ReadingDate(
                    ianaName = "",
                    displayDate = DisplayDate.DescriptionDisplay(DescriptionText.Today),
                ),
            ),
            onEvent = {},
        )
    }

    val lambdaDetailCardAlt: @Composable () -> Unit = {
        detailCardAlt()
    }

    @Composable
    fun detailCardAlt() {
        // Differs from readingsCard only in isComingFromNew = false.
        MeterReadingEntryScreen(
            state = SubmitMeterReadingViewState(
                locationName = "London",
                currentReading = null,
                isKeypadVisible = false,
                isComingFromNew = false,
                isAdditionalReading = false,
                isSubmitEnabled = true,
                meterIdentifier = MeterIdentifier("254312964", MeterIdType.SupplyId),
                inputType = listOf(
                    MeterRegister.RegisterItem(
                        id = "sample-id",
                        identifier = "identifier",
                        name = "Reading",
                        value = null,
                        unit = null,
                        previousReadings = emptyList(),
                    ),
                ),
                resultDate = ReadingDate(
                    ianaName = "",
                    displayDate = DisplayDate.DescriptionDisplay(DescriptionText.Today),
                ),
            ),
            onEvent = {},
        )
    }

    val lambdaDetailCardSelected: @Composable () -> Unit = {
        detailCardSelected()
    }

    @Composable
    fun detailCardSelected() {
        // Differs from readingsCard only in isAdditionalReading = true.
        MeterReadingEntryScreen(
            state = SubmitMeterReadingViewState(
                locationName = "London",
                currentReading = null,
                isKeypadVisible = false,
                isComingFromNew = true,
                isAdditionalReading = true,
                isSubmitEnabled = true,
                meterIdentifier = MeterIdentifier("254312964", MeterIdType.SupplyId),
                inputType = listOf(
                    MeterRegister.RegisterItem(
                        id = "sample-id",
                        identifier = "identifier",
                        name = "Reading",
                        value = null,
                        unit = null,
                        previousReadings = emptyList(),
                    ),
                ),
                resultDate = ReadingDate(
                    ianaName = "",
                    displayDate = DisplayDate.DescriptionDisplay(DescriptionText.Today),
                ),
            ),
            onEvent = {},
        )
    }
}
