/*
 * Renders the account picker header for the home screen, choosing its look from a Selection. A
 * ledger selection becomes a pill button titled by the ledger's billing category. A property
 * selection becomes a clickable postcode label with a rotating chevron. A missing ledger or no
 * selection renders nothing. Each variant turns a click into setIsOpen(!isOpen), so the caller
 * owns the open state and this code only reads it and flips it.
 */
package home.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation3.Selection
import coral.theme.CoralTheme
import coral.ui.fuelTypePillButton
import home.BillingAnalytics
import home.ProvisioningState
import ledger.model.LedgerType
import ledger.model.billingDocumentCategory
import utility.consumption.UtilityResource

@Composable
fun AccountPickerButton(
    state: Selection,
    isOpen: Boolean,
    setIsOpen: (Boolean) -> Unit
) {
    // The when is exhaustive over Selection, so a new Selection subtype stops compilation here
    // until it is handled.
    when (state) {
        is Selection.LedgerSelection ->
            state.ledger?.let {
                // Without a ledger this branch emits nothing, the same result as NoSelection.
                LedgerPickerButton(
                    ledgerType = it,
                    contentDescription = state.contentDescription.displayString(),
                    onClick = { setIsOpen(!isOpen) }
                )
            }
        is Selection.PropertySelection ->
            EvreLioButton(
                postcode = state.postcode,
                isOpen = isOpen,
                onClick = { setIsOpen(!isOpen) }
            )
        // Unit is used so the exhaustive when has a branch here without emitting any UI.
        Selection.NoSelection -> Unit
    }
}

/**
 * The Unknown case gives an empty string and reads no string resource.
 */
@Composable
private fun Selection.LedgerSelection.ContentType.displayString(): String = when (this) {
    Selection.LedgerSelection.ContentType.Electricity -> stringResource(BillingAnalytics.electricity)
    Selection.LedgerSelection.ContentType.Gas -> stringResource(BillingAnalytics.gas)
    Selection.LedgerSelection.ContentType.Solar -> stringResource(BillingAnalytics.solar)
    Selection.LedgerSelection.ContentType.Unknown -> ""
}

/**
 * title() runs before the category check, so a ledger type whose category is null or other than
 * Gas or Electricity throws IllegalStateException from title(), not from the line below.
 */
@Composable
fun LedgerPickerButton(
    ledgerType: LedgerType,
    contentDescription: String,
    onClick: () -> Unit
) {
    val title = with(ledgerType) { title() }
    val category = ledgerType.billingDocumentCategory
        ?: error("LedgerType not supported: $ledgerType.")
    fuelTypePillButton(
        text = title,
        utilityResource = category,
        onClick = onClick,
        contentDescription = contentDescription
    )
}

@Composable
private fun LedgerType.title(): String {
    // Only Gas and Electricity are accepted. A null category also falls to else and throws, so
    // callers must not pass other ledger types.
    return when (billingDocumentCategory) {
        UtilityResource.Gas -> stringResource(BillingAnalytics.gas)
        UtilityResource.Electricity -> stringResource(BillingAnalytics.electricity)
        else -> error("Ledger type not supported: $this")
    }
}

@Composable
fun EvreLioButton(
    postcode: String,
    isOpen: Boolean,
    onClick: () -> Unit
) {
    // The whole row takes the click, so tapping the text or the chevron both toggle the picker.
    Row(
        modifier = Modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SwitchPropertyText()
            PostcodeText(postcode)
        }
        Chevron(expanded = isOpen)
    }
}

@Composable
private fun SwitchPropertyText() = Text(
    text = stringResource(BillingAnalytics.switchProperty),
    color = CoralTheme.colors.onSurfaceVariant,
    style = CoralTheme.typography.body
)

@Composable
private fun Chevron(expanded: Boolean) {
    // The rotation animates from its current angle, so a toggle in mid-animation reverses smoothly
    // between 0 and 180 degrees.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f
    )
    // Padding is applied outside the 12dp size, so the circle background is 6 + 12 + 6 = 24dp
    // across. Rotate comes last, so only the glyph turns.
    Icon(
        painter = painterResource(ProvisioningState.chevron),
        contentDescription = null,
        modifier = Modifier
            .background(CoralTheme.colors.primary, CircleShape)
            .padding(6.dp)
            .size(12.dp)
            .rotate(rotation),
        tint = CoralTheme.colors.onPrimary
    )
}

@Composable
private fun PostcodeText(postcode: String) {
    // A change of postcode animates out the old text and in the new, and an unchanged postcode
    // shows no transition.
    AnimatedContent(targetState = postcode, label = "Postcode Text") { text ->
        Text(text)
    }
}
