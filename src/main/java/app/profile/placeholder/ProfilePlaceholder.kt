/*
 * Builds a placeholder layout for the profile screen: a padded, centered column holding a
 * two-column grid of card placeholders, followed by three full-width list card placeholders, with
 * 16dp between them. The card bodies come from the lambdas in ProfilePlaceholderComposables, so
 * these functions only pick the card surface and how it sizes.
 */
package app.profile.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme
import coral.ui.Grid

@Composable
fun ProfilePlaceholder() {
    Column(
        modifier = Modifier
            .padding(CoralTheme.dimens.screenPadding()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Six empty items, one grid placeholder card each.
        Grid(
            items = listOf(Unit, Unit, Unit, Unit, Unit, Unit),
            columns = 2,
            itemContent = ProfilePlaceholderComposables.gridContentLambda,
        )
        // Three list cards stack below the grid, and the column's 16dp spacing separates each of
        // them too.
        repeat(3) { ListCardPlaceholder() }
    }
}

@Composable
internal fun GridItemPlaceholder() {
    // fillMaxSize lets the card take the whole cell that Grid gives it, while the list card below
    // only fills its width.
    StandardCardSurface(
        Modifier
            .fillMaxSize(),
        content = ProfilePlaceholderComposables.gridItemLambda,
    )
}

@Composable
internal fun ListCardPlaceholder() {
    StandardCardSurface(
        Modifier.fillMaxWidth(),
        content = ProfilePlaceholderComposables.listCardLambda,
    )
}
