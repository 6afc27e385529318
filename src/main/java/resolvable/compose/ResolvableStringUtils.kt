/*
 * Lets composables resolve a ResolvableString with the composition's current LocalContext, without
 * passing a Context.
 */
package resolvable.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import resolvable.ResolvableString

@Composable
fun ResolvableString.resolve(): String = resolve(LocalContext.current)
