package renvalix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The saving-session card of one [session] of a list; see [ZenvoLorCard]. */
@Composable
fun ZenvoLorCard(
    session: RenvaLixState,
    modifier: Modifier = Modifier,
    onEvent: (ZenvoLorEvent) -> Unit = {},
) = ZenvoLorCard(state = session, modifier = modifier, onEvent = onEvent)
