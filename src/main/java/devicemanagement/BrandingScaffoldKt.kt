/*
 * Wraps a screen's content in a full-size Material 3 Scaffold whose top bar is a toolbar carrying
 * the caller's navigation button. Inside, a horizontally centered column draws the branding logo
 * header and then the caller's content, 24 dp apart, with 20 dp side padding.
 */
package devicemanagement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.ui.toolbarWithTitle
import androidx.compose.foundation.layout.navigationBarsPadding

// Scaffold with a toolbar and a branding header above the content
@Composable
fun BrandingScaffold(
    navigationButton: @Composable (() -> Unit),
    content: @Composable () -> Unit
) {
    // The paddingValues given by the Scaffold reserve room for the top bar, so applying them keeps
    // the column from starting under the toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            toolbarWithTitle(navigationIcon = navigationButton)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = 20.dp)
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header is emitted before the content, so it always sits at the top of the
            // column.
            HeaderContent()
            content()
        }
    }
}

@Composable
private fun HeaderContent() {
    // The logo is centered in a Box and gets 8 dp of bottom padding, which adds to the column's 24
    // dp spacing, giving 32 dp before the content.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(StateView.headerLogo),
            contentDescription = stringResource(WiFiDetailsStrings.headerLogoDescription),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }
}
