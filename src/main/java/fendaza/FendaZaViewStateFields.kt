package fendaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.fendaza.FendaZaViewState
import app.fendaza.ReadingViewState
import app.fendaza.ReadingsViewState
import app.meterreading2.MeasurementKey
import app.ui.actionrow.ToastMessage
import app.units.MeasureUnit2
import valrivel.FendaZaViewModel

/**
 * The history view model's state under the names the meter reading history screen reads.
 */

/** The whole-screen loader covers the first load and every reload of the selected meter. */
internal val FendaZaViewState.isFullScreenLoadingVisible: Boolean get() = isLoading

internal val FendaZaViewState.hasError: Boolean get() = isError

internal val ReadingsViewState.items: List<ReadingViewState> get() = reads

internal val ReadingsViewState.hasMore: Boolean get() = hasNextPage

internal val ReadingsViewState.nextCursor: String get() = cursor

/** The column headers of the readings. */
internal val ReadingsViewState.meters: List<MeasurementKey> get() = headers

internal val ReadingViewState.ReadingValue.amount: Double? get() = value

internal val MeasurementKey.Reading.unit: MeasureUnit2 get() = measurementUnit

internal val MeasurementKey.Usage.unit: MeasureUnit2 get() = measurementUnit

internal fun FendaZaViewModel.FendaZaViewModelFactory.create(propertyId: String) = createViewModel(propertyId)

/** The history screen's error toast; its action retries. */
@Composable
internal fun ToastMessage.Companion.default(): ToastMessage = ToastMessage.Error(
    title = stringResource(FendaZaStrings.errorTitle),
    message = stringResource(FendaZaStrings.errorMessage),
    key = null,
)
