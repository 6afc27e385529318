/*
 * Holds two composable lambdas as object fields, so each is a single instance shared by all
 * callers. fieldLambda draws SearchIcon with an 8dp start inset. iconLambda draws the search
 * drawable in the primary content colour, without a content description.
 */
package app.ui.actionrow

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

object SearchInputSingletons {

    val fieldLambda: @Composable () -> Unit = { searchField() }

    val iconLambda: @Composable () -> Unit = { searchIcon() }

    @Composable
    private fun searchField() {
        SearchIcon(modifier = Modifier.padding(start = 8.dp))
    }

    @Composable
    private fun searchIcon() {
        Icon(
            painter = painterResource(R.drawable.search),
            contentDescription = null,
            tint = CoralTheme.colors.contentPrimary,
        )
    }
}
