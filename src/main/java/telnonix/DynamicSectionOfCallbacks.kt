package telnonix

import androidx.compose.runtime.Composable

/**
 * [DynamicSection] with the callbacks under the names the devices tab passes: [onCtaClick] for a
 * card's call to action, [onLinkClick] with the name of each card shown.
 */
@Composable
fun DynamicSection(
    section: DynamicSection,
    onCtaClick: (CtaType) -> Unit,
    onLinkClick: (String) -> Unit,
) = DynamicSection(
    dynamicSection = section,
    onCardClicked = onCtaClick,
    onCardViewed = onLinkClick,
)
