/*
 * Shows a dynamic section's cards. If the section has a non-empty title, they sit inside a titled
 * DashboardItem that gets the caller's modifier. Otherwise DynamicCardsView is drawn directly with
 * only an 8dp top padding. Card clicks go to onCardClicked. onValueChange is passed on as
 * onCardViewed and defaults to a no-op.
 */
package dashboard.dynamic

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dashboard.DashboardItem
import telnonix.CtaType
import telnonix.DynamicCardsView
import telnonix.DynamicSection

@Composable
fun DynamicSectionItem(
    dynamicSection: DynamicSection,
    modifier: Modifier = Modifier,
    onCardClicked: (CtaType) -> Unit,
    onValueChange: (String) -> Unit = ::ignoreInput
) {
    val sectionTitle = dynamicSection.title

    // A null title and an empty title both take the untitled branch.
    if (!sectionTitle.isNullOrEmpty()) {
        DashboardItem(
            title = sectionTitle,
            modifier = modifier
        ) {
            renderSectionContent(dynamicSection, onCardClicked, onValueChange)
        }

    } else {
        // Here the caller's modifier is not used; the padding replaces it.
        DynamicCardsView(
            dynamicSection = dynamicSection,
            modifier = Modifier.padding(top = 8.dp),
            onCardClicked = onCardClicked,
            onCardViewed = onValueChange
        )
    }
}

private fun ignoreInput(ignored: String) {
    // Default value change handler; does nothing
}

@Composable
private fun renderSectionContent(
    dynamicSection: DynamicSection,
    onCardClicked: (CtaType) -> Unit,
    onValueChange: (String) -> Unit
) {
    DynamicCardsView(
        dynamicSection = dynamicSection,
        onCardClicked = onCardClicked,
        onCardViewed = onValueChange
    )
}
