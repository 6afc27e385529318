/*
 * Supplies an account's tariff change link, or null when none applies.
 */
package app.tariff2

import account.model.Account
import app.energy3.InternalLink

interface TariffChangeLinkProvider {
  fun provide(account: Account): InternalLink?
}
