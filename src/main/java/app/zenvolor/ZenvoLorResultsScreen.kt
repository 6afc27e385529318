/*
 * Shows the result content for one event and handles its navigation requests. A close request goes
 * back up. An OpenLink request opens the link in a web view, with a title chosen by the kind of
 * link.
 */
package app.zenvolor

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.navigation13.AccountNavigator
import app.navigation16.StringRes
import app.renvalix.result.ZenvoLorResultScreenContent
import renvalix.ZenvoLorEventResultViewModel

@Composable fun ZenvoLorResultsScreen(
  eventId: Int, navigator: AccountNavigator
) {
  // The context is read here during composition and captured for later use in the navigation
  // callback.
  val context = LocalContext.current

  ZenvoLorResultScreenContent(
      assistedEventId = eventId,
      onClose = { navigator.navigateUp() },
      onNavigation = { navigationState ->
        when (navigationState) {
          is ZenvoLorEventResultViewModel.NavigationState.OpenLink -> {
            navigator.openInWebView(
                link = navigationState.zenvoLorLink.link,
                title = navigationState.zenvoLorLink.getStateTitle(context)
            )
          }
        }

      }
  )
}
/**
 * A dashboard link gets the saving sessions dashboard title from string resources, while a FAQ
 * link gets an empty title.
 */
private fun ZenvoLorEventResultViewModel.Link.getStateTitle(
  context: Context
) = when (this) {
  is ZenvoLorEventResultViewModel.Link.DashboardLink -> {
    context.getString(StringRes.saving_sessions_dashboard_title)
  }

  is ZenvoLorEventResultViewModel.Link.FaqLink -> {
    ""
  }
}
