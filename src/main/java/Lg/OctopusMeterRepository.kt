@file:OptIn(kotlin.time.ExperimentalTime::class)

package Lg

import app.datetime.toDateTime
import app.energy.meter.MeterLastReading
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint2
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import app.meter.MeterRepository
import app.meter.PropertyApi
import app.meter.PropertyCache
import app.meter.PropertyDataSource
import app.meter.PropertyLocalSource
import app.meter.PropertyRepository
import app.meter.PropertyService
import app.meter.PropertyStore
import app.meterreading.service.EnergyMeterReadingService
import app.property5.PropertyMetersRepository
import app.time.Clock
import kotlinx.coroutines.flow.Flow
import utility.consumption.UtilityResource

/**
 * Each constructor service is tied to exactly one market by the branches below, and the clock and
 * selection repository are shared by every method.
 */
class OctopusMeterRepository(
  private val oegbService: MeterRepository,
  private val oeusService: PropertyLocalSource,
  private val oenzService: PropertyCache,
  private val oedeService: PropertyRepository,
  private val oeesService: PropertyDataSource,
  private val oejpService: PropertyApi,
  private val oefrService: PropertyStore,
  private val oeitService: PropertyService,
  private val oeitMeterReadingService: EnergyMeterReadingService,
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val clock: Clock
) : PropertyMetersRepository {
  /**
   * The selection is read once, when the flow is requested, so the returned flow keeps coming from
   * that market's service even if the selection changes later.
   */
  override fun observeMeters(propertyId: String): Flow<List<MeterPoint>> {
    val selectedKrakenInstance = krakenSelectionRepository.getSelectedKraken()
    return if (selectedKrakenInstance == Market.NewZealand) {
      oenzService.observeProperties(propertyId)
    } else if (selectedKrakenInstance == Market.GreatBritain) {
      oegbService.observeProperties(propertyId)
    } else if (selectedKrakenInstance == Market.UnitedStates.Texas) {
      oeusService.observeProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Germany) {
      oedeService.observeProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Spain) {
      oeesService.observeProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Japan) {
      oejpService.observeProperties(propertyId)
    } else if (selectedKrakenInstance == Market.France) {
      oefrService.observeProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Italy) {
      oeitService.observeProperties(propertyId)
    } else {
      TODO("Client: Unsupported Kraken instance $selectedKrakenInstance.")
    }
  }

  /**
   * Uses the same market-to-service pairing as observeMeters, so a refresh goes through the same
   * service that serves that market's observed flow.
   */
  override suspend fun refreshMeters(propertyId: String) {
    val selectedKrakenInstance = krakenSelectionRepository.getSelectedKraken()
    if (selectedKrakenInstance == Market.NewZealand) {
      oenzService.refreshProperties(propertyId)
    } else if (selectedKrakenInstance == Market.GreatBritain) {
      oegbService.refreshProperties(propertyId)
    } else if (selectedKrakenInstance == Market.UnitedStates.Texas) {
      oeusService.refreshProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Germany) {
      oedeService.refreshProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Spain) {
      oeesService.refreshProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Japan) {
      oejpService.refreshProperties(propertyId)
    } else if (selectedKrakenInstance == Market.France) {
      oefrService.refreshProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Italy) {
      oeitService.refreshProperties(propertyId)
    } else {
      TODO("Client: Unsupported Kraken instance $selectedKrakenInstance.")
    }
  }

  /**
   * Unlike observeMeters and refreshMeters, New Zealand is not served here.
   */
  override suspend fun getMeters(propertyId: String): List<MeterPoint> {
    val selectedKrakenInstance = krakenSelectionRepository.getSelectedKraken()
    return if (selectedKrakenInstance == Market.NewZealand) {
      TODO()
    } else if (selectedKrakenInstance == Market.GreatBritain) {
      oegbService.getProperties(propertyId)
    } else if (selectedKrakenInstance == Market.UnitedStates.Texas) {
      oeusService.getProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Germany) {
      oedeService.getProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Spain) {
      oeesService.getProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Japan) {
      oejpService.getProperties(propertyId)
    } else if (selectedKrakenInstance == Market.France) {
      oefrService.getProperties(propertyId)
    } else if (selectedKrakenInstance == Market.Italy) {
      oeitService.getProperties(propertyId)
    } else {
      TODO("Client: Unsupported Kraken instance $selectedKrakenInstance.")
    }
  }

  /**
   * The branches use is-checks rather than equality, and each passes different identifiers: Great
   * Britain uses the property id, Germany the account number, and Italy the supply point id.
   */
  override suspend fun getMeterDetails(
    propertyId: String,
    accountNumber: String,
    meter: MeterPoint
  ): List<MeterPoint2> =
    when (val selectedKrakenInstance = krakenSelectionRepository.getSelectedKraken()) {
      is Market.GreatBritain -> {
        // Keyed by propertyId, unlike the Germany branch, which passes accountNumber in the same
        // position.
        oegbService.getTariffs(propertyId, meter.id, meter.meteredResource)
      }

      is Market.Germany -> {
        oedeService.getTariffs(accountNumber, meter.id, meter.meteredResource)
      }

      is Market.Italy -> {
        // meter.supplyPointId, not meter.id, becomes the meterId for the Italian lookup.
        getOeitMeterRegisters(accountNumber, meter.supplyPointId, meter.meteredResource)
      }

      else -> TODO("Not yet implemented for $selectedKrakenInstance.")
    }

  /**
   * The when covers every UtilityResource value with no else branch, so a new resource value must
   * be handled here before this compiles.
   */
  private suspend fun getOeitMeterRegisters(
    accountNumber: String,
    meterId: String,
    meteredResource: UtilityResource
  ): List<MeterPoint2> =
    when (meteredResource) {
      UtilityResource.Gas -> {
        // The selected market's status is used as the time zone when the reading date is
        // converted.
        val timeZone = krakenSelectionRepository.getSelectedKraken().status
        val today = clock.now()
        val reading =
          try {
            oeitMeterReadingService
              .getGasReadingsForRegister(accountNumber, meterId)
          } catch (e: Exception) {
            null
          }
        // For gas the result always holds exactly one ItalianMeterPoint, whose last argument is
        // the supply point id passed in as meterId.
        listOf(
          MeterPoint2.ItalianMeterPoint(
            reading?.let {
              val itRegisterMeterReading = it
              // value is the first element of the reading's values as a string, or null when there
              // are none. readAt is null when the reading has no date.
              MeterLastReading(
                value = itRegisterMeterReading.value.values.firstOrNull()?.toString(),
                readAt = itRegisterMeterReading.date?.toDateTime(timeZone)
              )
            },
            null,
            null,
            meterId
          )
        )
      }

      // Only gas has registers here, so every other resource returns an empty list.
      UtilityResource.Electricity,
      UtilityResource.ElectricityExport,
      UtilityResource.Water -> emptyList()
    }
}
