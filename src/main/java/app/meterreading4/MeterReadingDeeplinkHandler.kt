/*
 * Turns an account-scoped meter-reading web deeplink into an in-app deeplink. resolve reads the
 * account number, property id and meter id from the path, switches to that account, refreshes
 * property and meter data, then builds the app link. A missing segment or a failed switch yields
 * null.
 */
package app.meterreading4

import account.contextswitch.FetchAndSwitchAccountUseCase
import app.error.DomainException
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import kraken.dashboard.config.Deeplink.Path as DeeplinkPath
import deeplink.DeeplinkHandler
import deeplink.getAccountPath
import links.Deeplink

public class MeterReadingDeeplinkHandler(
  private val fetchAndSwitchAccount: FetchAndSwitchAccountUseCase,
  private val propertyRepository: PropertyRepository,
  private val meterRepository: PropertyMetersRepository
) : DeeplinkHandler {
  /**
   * Only paths with account, submission, property and meter segments and an add suffix are routed
   * here.
   */
  override val patterns: List<DeeplinkPath> = listOf(
    DeeplinkPath("/dashboard/new/accounts/.*/meter-reading-submission/.*/properties/.*/meters/.*/add.*")
  )

  override suspend fun resolve(deeplink: Deeplink): Deeplink? {
    val accountNumber = getAccountPath(deeplink) ?: return null
    val propertyId = getPropertyId(deeplink) ?: return null
    val meterId = getMeterId(deeplink) ?: return null
    // Refresh and link building run only when this returns true.
    val accountNumberSwitched = fetchAndSwitchAccount(accountNumber)

    return if (accountNumberSwitched) {
      refreshData(accountNumber, propertyId)
      Deeplink.parse(
        "app://mobile.example/app/meter-reading-submission/property/{propertyId}/meter/{meterId}"
          .replace("{accountNumber}", accountNumber)
          .replace("{propertyId}", propertyId)
          .replace("{meterId}", meterId)
      )
    } else {
      null
    }
  }

  /**
   * Property refresh runs before the meter refresh. A DomainException from the property refresh
   * skips the meter refresh, but the link is still returned.
   */
  private suspend fun refreshData(accountNumber: String, propertyId: String) {
    try {
      propertyRepository.refreshProperty(accountNumber)
      meterRepository.refreshMeters(propertyId)
    } catch (ignore: DomainException) {
      // Best effort: failures are ignored, the account has already been switched
    }
  }
}
