/*
 * Renders a scrollable title and optional body between optional top and bottom slots, with a
 * full-width button beneath them. When acceptance is required, the button stays disabled until the
 * text column has been scrolled to its end. The acceptance flag is kept with rememberSaveable, so
 * it survives recreation. Once set, it is never cleared, because it is only recomputed while
 * false. The toolbar icon is picked from dismissAction, and both back and close report through the
 * same callback.
 */
package app.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.backButton
import coral.ui.closeButton
import coral.ui.toolbarWithTitle
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import androidx.compose.foundation.layout.navigationBarsPadding
import navigation.dismiss.DismissAction

@Composable
fun AgreementScreen(
    title: String,
    body: String? = null,
    topContent: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    buttonTitle: String,
    onButtonClicked: () -> Unit,
    requiresAcceptance: Boolean = true,
    dismissAction: DismissAction = DismissAction.BACK,
    onNavigationButtonClicked: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Starts true when no acceptance is needed, so the button is enabled from the first frame and
    // the check below is skipped.
    val acceptedState = rememberSaveable { mutableStateOf(!requiresAcceptance) }
    // The button becomes enabled once the content has been scrolled to the end
    if (requiresAcceptance && !acceptedState.value) {
        // Reading the scroll state here recomposes the screen as the user scrolls. When the text
        // fits without scrolling, maxValue settles at 0 after layout and the check passes at once.
        acceptedState.value = scrollState.value == scrollState.maxValue
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            toolbarWithTitle(navigationIcon = {
                when (dismissAction) {
                    DismissAction.BACK -> backButton {
                        onNavigationButtonClicked()
                    }
                    DismissAction.CLOSE -> closeButton {
                        onNavigationButtonClicked()
                    }
                    // Shows no navigation icon, so onNavigationButtonClicked is never called from
                    // the toolbar.
                    DismissAction.NONE -> { }
                }
            })
        }, content = {
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(it)
                    .padding(
                        start = CoralTheme.dimens.horizontalPadding(),
                        end = CoralTheme.dimens.horizontalPadding()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box {
                    topContent?.invoke()
                }
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // With weight and fill, this column takes only the height left after the
                    // bottom slot and the button, so the title and body scroll while the button
                    // stays in view. Its scrollState drives the acceptance check above.
                    Column(modifier = Modifier
                        .weight(1f, true)
                        .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Title(title)
                        Body(body)
                    }
                    Box {
                        bottomContent?.invoke()
                    }

                    // Enabled follows the saved acceptance flag, and clicks go straight to
                    // onButtonClicked.
                    roundedRectangularButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = buttonTitle,
                        enabled = acceptedState.value,
                        onClick = onButtonClicked,
                        size = ButtonSize.Large
                    )
                }
            }
        },
    )
}

@Composable
fun Title(title: String) {
    Text(
        title,
        modifier = Modifier.fillMaxWidth(),
        color = CoralTheme.colors.textPrimary(),
        textAlign = TextAlign.Start,
        style = CoralTheme.typography.title()
    )
}

@Composable
fun Body(body: String?) {
    // A null body emits nothing, leaving only the title in the scrolling column.
    body?.let {
        Text(
            text = it,
            modifier =  Modifier.padding(top = 4.dp, bottom = 12.dp),
            color = CoralTheme.colors.textPrimary(),
            style = CoralTheme.typography.body()
        )
    }
}
