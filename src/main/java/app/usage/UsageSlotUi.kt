/*
 * Supplies the usage screen's slot content. The footer holds a smart meter interest card and a
 * FendaDex section. The chart footer holds an action row that renders only when a smart meter
 * point exists. Both take account and property from the screen params, and every link click goes
 * to the account navigator's website navigation with its title.
 */
package app.usage

import usageslot.UsageSlot
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.energy.meter.resolveMeteredResource
import app.kraken.repository.SmartMeterInterestCard
import app.navigation13.AccountNavigator
import app.ui.actionrow.ActionMenuScope
import usagescreen.UsageScreenParams
import androidx.compose.foundation.layout.ColumnScope

public class UsageSlotUi(
  private val navigator: AccountNavigator,
) : UsageSlot {
  @Composable
  override fun Footer(
    columnScope: ColumnScope,
    usageScreenParams: UsageScreenParams,
    enabled: Boolean
  ) {
    with(usageScreenParams) {
      with(columnScope) {
        SmartMeterInterestCard(
          account = account,
          property = property,
          enabled = enabled,
          onWebLinkClicked = { deeplink, title -> navigator.goToWebsite(link = deeplink, title = title) },
          modifier = Modifier.padding(top = 16.dp)
        )
        // Receives the enabled flag as dispatchOnLaunch, whereas the card above receives it as
        // enabled.
        FendaDex(
          account = account,
          property = property,
          dispatchOnLaunch = enabled,
          modifier = Modifier.padding(vertical = 16.dp),
          onLinkClicked = { deeplink, title -> navigator.goToWebsite(link = deeplink, title = title) }
        )
      }
    }
  }

  @Composable
  override fun ChartFooter(
    actionMenuScope: ActionMenuScope,
    usageScreenParams: UsageScreenParams,
    enabled: Boolean
  ) {
    with(usageScreenParams) {
      // Returns early and renders nothing when the params carry no smart meter point; otherwise
      // that point becomes the receiver, so the metered resource and directions below come from
      // it.
      with(smartMeterPoint ?: return) {
        with(actionMenuScope) {
          FendaDexActionRow(
            account = account,
            property = property,
            utilityResource = resolveMeteredResource(),
            meteredDirections = meteredDirections,
            dispatchOnLaunch = enabled,
            hasTrailingImage = true,
            isTitleWithUtilityType = false,
            onLinkClicked = { deeplink, title -> navigator.goToWebsite(link = deeplink, title = title) }
          )
        }
      }
    }
  }
}
