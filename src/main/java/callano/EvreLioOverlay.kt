/*
 * Shows a modal bottom sheet where the user picks one property from account-grouped lists and then
 * confirms it. The footer's selector state opens the sheet by setting a local visible flag. The
 * sheet is shown only while that flag and the view state's isEnabled are both true. Tapping a card
 * reports the property through onPropertySelect, and the confirm button passes the current
 * selectedProperty to onConfirm. The caller holds the selection and must supply an updated view
 * state before the highlighted card changes.
 */
package callano

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.RoundedRectangularButton
import app.ui.property.PropertyCard
import coral.theme.CoralTheme
import callano.resources.R
import callano.viewmodel.DevicesFooterViewModel
import callano.viewmodel.DevicesEvreLioViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvreLioOverlay(
    selectionState: DevicesFooterViewModel.PropertySelectorState,
    evreLioState: DevicesEvreLioViewModel.DevicesEvreLioViewState,
    onPropertySelect: (DevicesEvreLioViewModel.DevicesEvreLioViewState.Property) -> Unit,
    onConfirm: (DevicesEvreLioViewModel.DevicesEvreLioViewState.Property) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Held only for this composition: it is set true only by the effect below and set false only
    // by the sheet's dismiss request.
    var visible by remember { mutableStateOf(false) }

    // Back is intercepted only while the sheet is on screen, and it is routed to onDismiss.
    BackHandler(enabled = sheetState.isVisible, onBack = onDismiss)

    // Open the sheet once the footer asks for the property selector
    LaunchedEffect(selectionState) {
        // The effect reruns only when a different selectionState arrives. Any other state leaves
        // visible unchanged, so a state change alone never closes an open sheet.
        if (selectionState is DevicesFooterViewModel.PropertySelectorState.ShowSelector) {
            visible = true
        }
    }

    // If isEnabled turns false, the sheet leaves composition but visible stays true, so the sheet
    // reappears once isEnabled is true again.
    if (visible && evreLioState.isEnabled) {
        ModalBottomSheet(
            onDismissRequest = {
                visible = false
                onDismiss()
            },
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            shape = CoralTheme.shapes.large,
            dragHandle = null
        ) {
            Surface(
                modifier = Modifier.animateContentSize(),
                color = CoralTheme.colors.surface
            ) {
                EvreLioContent(evreLioState, onConfirm, onPropertySelect)
            }
        }
    }
}

@Composable
private fun EvreLioContent(
    evreLioState: DevicesEvreLioViewModel.DevicesEvreLioViewState,
    onConfirm: (DevicesEvreLioViewModel.DevicesEvreLioViewState.Property) -> Unit,
    onPropertySelect: (DevicesEvreLioViewModel.DevicesEvreLioViewState.Property) -> Unit
) {
    // The scroll lets long property lists fit in the full-height sheet. Because padding comes
    // after verticalScroll, it applies inside the scrolled content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Text(
            text = stringResource(R.string.select_property_title),
            color = CoralTheme.colors.onSurface,
            style = CoralTheme.typography.titleLarge
        )
        // Each entry destructures into a heading text and its properties. Each heading is drawn
        // above its own cards, in the order groupByAccount yields them.
        evreLioState.groupByAccount.forEach { (group, properties) ->
            Text(
                text = group,
                color = CoralTheme.colors.onSurfaceVariant,
                modifier = Modifier.padding(start = 4.dp, top = 20.dp, end = 0.dp, bottom = 12.dp),
                style = CoralTheme.typography.labelMedium
            )

            Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                properties.forEach { property ->
                    val text = "${property.address}, ${property.postcode}"
                    PropertyCard(
                        propertyName = text,
                        enabled = property == evreLioState.selectedProperty,
                        onClick = { onPropertySelect(property) }
                    )
                }
            }
        }

        RoundedRectangularButton(
            text = stringResource(app.ui.property.R.string.confirm),
            size = ButtonSize.Large,
            style = ButtonStyle2.Secondary,
            onClick = { evreLioState.selectedProperty?.let(onConfirm) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
        )
    }
}
