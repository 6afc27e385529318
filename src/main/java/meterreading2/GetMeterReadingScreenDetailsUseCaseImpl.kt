/*
 * Builds the details for a meter reading screen from one property and one meter. invoke waits for
 * the current account, then takes a single snapshot each of the property's meters and the
 * account's properties, and returns null if either lookup fails. It then fetches meter points for
 * the meter and keeps those active today in the property's time zone. Finally it maps them to
 * register items, alongside the metered resource and a location label chosen by the configured
 * address search mode.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package meterreading2

import account.AccountRepository
import app.energy.meter.MeterPoint2 as MeterPoint
import app.energy.meter.MeterPointId
import app.energy.meter.resolveMeteredResource
import app.meterreading2.MeterReadingScreenDetails
import app.property3.Property
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import config.ServicePointConfiguration
import kraken.dashboard.config.AddressSearchMode
import kotlin.time.Clock
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * Address mode gives the first split address part and postcode mode the postcode; any other mode
 * gives no label.
 */
private fun Property.locationName(configuration: ServicePointConfiguration): String? {
  return when (configuration().features.addressSearchMode) {
    AddressSearchMode.Address -> splitAddress.firstOrNull()
    AddressSearchMode.Postcode -> postcode
    else -> null
  }
}

public class GetMeterReadingScreenDetailsUseCaseImpl(
  private val configuration: ServicePointConfiguration,
  private val accountRepository: AccountRepository,
  private val meterRepository: PropertyMetersRepository,
  private val propertyRepository: PropertyRepository,
  private val clock: Clock,
) : MeterReadingScreenDetailsUseCase {

  override suspend operator fun invoke(
    propertyId: String,
    meterIdentifier: MeterPointId,
  ): MeterReadingScreenDetails? {
    // Suspends until a non-null account is emitted, so the call does not finish while no account
    // is set.
    val accountNumber = accountRepository.observeCurrentAccount().filterNotNull().first().number

    // The meter is looked up before the property, so a missing meter returns null without reading
    // properties.
    val meter = meterRepository
      .observeMeters(propertyId)
      .first()
      .find { it.id == meterIdentifier }
      ?: return null

    val property = propertyRepository
      .observeProperties(accountNumber)
      .first()
      .find { it.id == propertyId }
      ?: return null

    val meterPoints = meterRepository.fetchMeterPoints(
      propertyId = propertyId,
      accountNumber = accountNumber,
      meter = meter,
    )

    val activeMeterPoints = meterPoints.filter { meterPoint ->
      val today = clock.todayIn(property.timeZone)
      // Every country uses the same rule: a missing start counts as epoch day 0 and a missing end
      // as tomorrow, and both ends are inclusive. For example, a point with activeTo equal to
      // today is still active, while one with activeFrom of tomorrow is dropped.
      when (meterPoint) {
        is MeterPoint.UnitedKingdomMeterPoint -> {
          ((meterPoint.activeFrom ?: LocalDate.fromEpochDays(0))..(meterPoint.activeTo ?: today.plus(1, DateTimeUnit.DAY))).contains(today)
        }

        is MeterPoint.GermanMeterPoint -> {
          ((meterPoint.activeFrom ?: LocalDate.fromEpochDays(0))..(meterPoint.activeTo ?: today.plus(1, DateTimeUnit.DAY))).contains(today)
        }

        is MeterPoint.ItalianMeterPoint -> {
          ((meterPoint.activeFrom ?: LocalDate.fromEpochDays(0))..(meterPoint.activeTo ?: today.plus(1, DateTimeUnit.DAY))).contains(today)
        }
      }
    }

    return MeterReadingScreenDetails(
      energyType = meter.resolveMeteredResource(),
      meter = meter,
      location = property.locationName(configuration),
      registers = activeMeterPoints.map { it.toDisplayModel(property.timeZone) },
    )
  }
}
