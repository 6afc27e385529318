/*
 * Shows a scrollable title and optional terms body above a full-width button that stays disabled
 * until the terms count as accepted. When terms are required, acceptance is recomputed on each
 * recomposition from the scroll position. Once it becomes true, it stays true in saveable state.
 * When terms are not required, the button starts enabled and nothing checks scrolling.
 */
package app.devicemanagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun TermsAndConditionsView(
    title: String,
    termsBody: String? = null,
    buttonTitle: String,
    onButtonClicked: () -> Unit,
    termsRequired: Boolean = true,
) {
    val scrollState = rememberScrollState()
    // rememberSaveable keeps the flag across configuration changes. Its initial value is read only
    // on first composition, so a later change to termsRequired does not reset it.
    var isTermsAccepted by rememberSaveable { mutableStateOf(!termsRequired) }

    // Required terms count as accepted once they have been scrolled to the end
    if (termsRequired && !isTermsAccepted) {
        // Reading scrollState here makes this composable recompose as the user scrolls, which
        // drives the check. Once accepted, the if is skipped, so scrolling back up does not
        // disable the button again.
        isTermsAccepted = scrollState.value == scrollState.maxValue
    }

    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // weight(1f) gives the scrolling part all the space the button leaves, keeping the button
        // pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Title(text = title)

            Body(termsBody = termsBody)
        }

        roundedRectangularButton(
            text = buttonTitle,
            onClick = onButtonClicked,
            size = ButtonSize.Large,
            modifier = Modifier.fillMaxWidth(),
            enabled = isTermsAccepted,
        )
    }
}

@Composable
private fun Body(termsBody: String?) {
    // A null body renders nothing, leaving the title as the only scrolled content.
    if (termsBody != null) {
        Text(
            text = termsBody,
            modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body,
        )
    }
}

@Composable
private fun Title(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = CoralTheme.colors.text,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.title,
    )
}
