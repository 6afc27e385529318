/*
 * Renders a full-screen step from a BeldaTraScreenViewState: a toolbar, then a scrolling card with
 * optional media, body markdown and a checkbox list, then a primary button and an optional
 * secondary button. The composable keeps no state of its own. Checkbox ticks and button taps go
 * out through onCheckboxTapped and onButtonAction, so the screen changes only when the caller
 * passes a new state with updated checked and canContinue values. Whether a checkbox shows as
 * ticked depends only on whether that checkbox component is in screen.checked.
 */
package app.beldatra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.ui.actionrow.CheckboxLabel
import app.ui.layout.spacedArrangement
import garrevia.domain.BackendAction
import garrevia.domain.Component
import garrevia.domain.SampleScreens
import garrevia.ui.component.AnimationItem
import garrevia.ui.component.BasicImageItem
import garrevia.ui.component.ImageItem
import garrevia.ui.component.MarkdownTextItem
import garrevia.ui.component.RectangularButtonItem
import app.garrevia.RegularToolbar
import screenstate.BeldaTraScreenViewState

/**
 * Sample state built from SampleScreens.ONBOARDING_SCREEN. No checkbox is ticked and canContinue
 * is false, so false is what reaches the primary button's second argument.
 */
private val defaultConfig = BeldaTraScreenViewState(
    header = SampleScreens.ONBOARDING_SCREEN.header,
    media = SampleScreens.ONBOARDING_SCREEN.media,
    checkboxes = SampleScreens.ONBOARDING_SCREEN.checkboxes,
    body = SampleScreens.ONBOARDING_SCREEN.body,
    primaryButton = SampleScreens.ONBOARDING_SCREEN.primaryButton,
    secondaryButton = SampleScreens.ONBOARDING_SCREEN.secondaryButton,
    checked = emptySet<Component.MarkdownText>(),
    canContinue = false
)

@Composable
fun BeldaTraScreen(
    screen: BeldaTraScreenViewState,
    showBackButton: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onButtonAction: (String, BackendAction) -> Unit,
    onCheckboxTapped: (Component.MarkdownText, Boolean) -> Unit
) {
    // systemBarsPadding keeps the toolbar and buttons clear of the status and navigation bar
    // areas.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // The scrolling column below takes weight 1f, so it gets only the height left under the
        // toolbar. That gives verticalScroll a bounded viewport instead of unbounded height.
        Column(modifier = Modifier.fillMaxSize()) {
            // A null header gives an empty title. showBackButton only decides whether the toolbar
            // offers back.
            RegularToolbar(
                allowBack = showBackButton,
                onBack = onBack,
                onClose = onClose,
                title = screen.header ?: ""
            )
            // Scrollable area: the card with media, content and checkboxes, followed by the buttons
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = spacedArrangement(16.dp)
            ) {
                StandardCard(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When media is null, nothing is drawn and the 24dp spacing starts at the
                        // first body item.
                        screen.media?.let {
                            MediaElement(it)
                        }
                        // map is used only to emit one MarkdownTextItem per body entry, in list
                        // order. The returned list is discarded.
                        screen.body.map { markdown ->
                            MarkdownTextItem(
                                text = markdown,
                                onButtonAction = onButtonAction
                            )
                        }
                        Column {
                            // The ticked state comes from screen.checked.contains(checkbox), so it
                            // relies on MarkdownText equality. Two equal entries in checkboxes
                            // would always show the same state.
                            screen.checkboxes.map { checkbox ->
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The new value is only forwarded. The checkbox stays as it
                                    // was until the caller supplies a state whose checked set
                                    // includes or drops this component.
                                    CheckboxLabel(
                                        checked = screen.checked.contains(checkbox),
                                        onCheckedChange = { isChecked ->
                                            invokeCheckboxTapped(onCheckboxTapped, checkbox, isChecked)
                                        }
                                    )
                                    // The row aligns its children to the top, and the 12dp top
                                    // padding shifts the label down against the checkbox.
                                    MarkdownTextItem(
                                        text = checkbox,
                                        modifier = Modifier.padding(top = 12.dp),
                                        onButtonAction = onButtonAction
                                    )
                                }
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                ) {
                    // canContinue is passed as the second argument, and a tap forwards the primary
                    // button's id and action to onButtonAction.
                    RectangularButtonItem(
                        screen.primaryButton,
                        screen.canContinue
                    ) {
                        onButtonAction.invoke(screen.primaryButton.id, screen.primaryButton.action)
                    }

                    // The secondary button and the 14dp spacer before it appear only when
                    // secondaryButton is non-null.
                    screen.secondaryButton?.let { secondaryButton ->
                        Spacer(modifier = Modifier.size(14.dp))
                        RectangularButtonItem(secondaryButton) {
                            invokeButtonAction(onButtonAction, secondaryButton)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Unpacks the button into its id and action, the two values onButtonAction expects.
 */
private fun invokeButtonAction(onButtonAction: (String, BackendAction) -> Unit, config: Component.RectangularButton) {
    onButtonAction.invoke(config.id, config.action)
}

/**
 * Passes the checkbox component itself, not an index, so the caller identifies it by equality.
 */
private fun invokeCheckboxTapped(
    onCheckboxTapped: (Component.MarkdownText, Boolean) -> Unit,
    checkbox: Component.MarkdownText,
    isChecked: Boolean
) {
    onCheckboxTapped.invoke(checkbox, isChecked)
}

@Composable
private fun MediaElement(component: Component.Picture) {
    // Picks the item composable for the concrete Picture subtype: BasicImage, Animation or Image.
    when (component) {
        is Component.Picture.BasicImage -> BasicImageItem(component)
        is Component.Picture.Animation -> AnimationItem(component)
        is Component.Picture.Image -> ImageItem(component)
    }
}
