/*
 * Wraps screen content in a full-size Material scaffold whose top bar hosts a toolbar with the
 * caller's navigation button and whose body stacks a branding header image above the caller's
 * content. The scaffold's inner padding is passed into the content column so the body clears the
 * top bar.
 */
package devicemanagement2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.ui.octopusToolbarWithTitle
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun BrandingScaffold(
    navigationButton: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
   Scaffold(
       modifier = Modifier.fillMaxSize(),
       topBar = {NavigationSlot(navigationButton)},
       content = {
           BrandingScaffoldContent(content,it)
       }
   )
}
@Composable
private fun HeaderContent() {
    Box(contentAlignment = Alignment.TopStart) {
        // The 8dp bottom padding adds to the column's 24dp spacing, giving 32dp between the header
        // image and the content.
        Image(
            painter = painterResource(BluetoothPairingIcons.header),
            contentDescription = stringResource(Res.string.header_description),
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
}
@Composable
private fun NavigationSlot(
    navigationButton: @Composable () -> Unit
){
    octopusToolbarWithTitle(navigationIcon = navigationButton)
}
@Composable
private fun BrandingScaffoldContent(
    content: @Composable () -> Unit,
    paddingValues: PaddingValues) {
    // Navigation-bar insets, a 20dp horizontal margin and the scaffold padding are applied in that
    // order. Children are centred horizontally and separated by 24dp.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 20.dp)
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderContent()
        content()
    }
}
