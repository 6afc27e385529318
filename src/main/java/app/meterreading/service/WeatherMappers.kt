/*
 * Converts electricity and gas GraphQL query and mutation responses into the app's meter reading
 * models. Private edge mappers turn one edge into a MeterReading dated in the given time zone,
 * keyed either per register or as a single usage value. Public mappers walk each response, skip
 * null edges and copy its paging info into MeterReadings. The consumption mappers first search
 * every property and meter point for one meter id and page backwards. The mutation mappers gather
 * serializer messages for the read date and reading fields into a MeterReadingsResult.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreading.service

import account.tariffcodes.CreateElectricityMeterReadingMutation
import mutations.CreateGasMeterReadingMutation
import account.tariffcodes.GasReadingsQuery
import account.tariffcodes.GetElectricityReadingsQuery
import account.tariffcodes.GetGasReadingsQuery
import account.tariffcodes.GetSmartElectricityReadingsQuery
import account.tariffcodes.RecentElectricityMeterReadingsQuery
import account.tariffcodes.RecentGasMeterReadingsQuery
import app.meterreading.MeterReading
import app.meterreading.MeterReadingError
import app.meterreading.MeterReadingSource
import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toStdlibInstant

/**
 * Only the date part of readAt is kept, converted in the caller's time zone, so a reading near
 * midnight can land on a different day depending on timeZone.
 */
private fun GetElectricityReadingsQuery.Edge.toMeterReading(timeZone: TimeZone) : MeterReading {
  val node = this.node
  val registers: List<GetElectricityReadingsQuery.Register>? = node?.registers
  registers?.associate { (it.name ?: "") to it }
  val readAt = node?.readAt?.toLocalDateTime(timeZone)?.date

  // Registers are grouped by name before re-keying, so a null name counts as "" and duplicate
  // names collapse to the last register. For example, registers named "A" and "A" give a single
  // Reading entry holding the second register's digits and value.
  val readings: Map<MeterReading.ReadingKey, Double?> = registers?.associate { it ->
    (it.name ?: "") to it
  }.orEmpty().mapKeys { (name, register) -> MeterReading.ReadingKey.Reading(register.digits, name) }
    .mapValues { (_, register) -> register.value?.toWholePart() }

  return MeterReading(readAt, readings)
}

private fun GetGasReadingsQuery.Edge.toMeterReading(timeZone: TimeZone) : MeterReading {
  val node = this.node
  // Null registers are dropped here with filterNotNull, while the electricity mapper reads its
  // registers list as is.
  val registers: List<GetGasReadingsQuery.Register>? = node?.registers?.filterNotNull()
  val readAt = node?.readAt?.toLocalDateTime(timeZone)?.date

  val readings: Map<MeterReading.ReadingKey, Double?> = registers?.associate { it ->
    (it.name ?: "") to it
  }.orEmpty().mapKeys { (name, register) -> MeterReading.ReadingKey.Reading(register.digits, name) }
    .mapValues { (_, register) -> register.value?.toWholePart() }

  return MeterReading(readAt, readings)
}

/**
 * A consumption edge holds one value, stored under Usage(null) and dated by startAt rather than
 * readAt; a missing node gives a null date and a null value.
 */
private fun GetSmartElectricityReadingsQuery.Edge.toMeterReading(timeZone: TimeZone) : MeterReading {
  val node = this.node
  val startAt = node?.startAt?.toLocalDateTime(timeZone)?.date

  return MeterReading(
    startAt,
    mapOf(MeterReading.ReadingKey.Usage(null) to node?.value?.toString()?.toDecimalPlaces()),
  )
}

private fun GasReadingsQuery.Edge.toMeterReading(timeZone: TimeZone) : MeterReading {
  val node = this.node
  val startAt = node?.startAt?.toLocalDateTime(timeZone)?.date

  return MeterReading(
    startAt,
    mapOf(MeterReading.ReadingKey.Usage(null) to node?.value?.toString()?.toDecimalPlaces()),
  )
}

/**
 * A missing pageInfo means no further page and an empty cursor, so callers can test hasNextPage
 * alone.
 */
fun GetElectricityReadingsQuery.Data.toMeterReadings(timeZone: TimeZone): MeterReadings {
  val meterReadings = this.electricityMeterReadings
  val readings = meterReadings?.edges?.mapNotNull { edge ->
    edge?.toMeterReading(timeZone)
  }.orEmpty()
  val pageInfo = meterReadings?.pageInfo
  val hasNextPage = pageInfo?.hasNextPage ?: false
  val nextCursor = pageInfo?.endCursor.orEmpty()
  return MeterReadings(readings, hasNextPage, nextCursor)
}

fun GetGasReadingsQuery.Data.toMeterReadings(timeZone: TimeZone): MeterReadings {
  val meterReadings = this.gasMeterReadings
  val readings = meterReadings?.edges?.mapNotNull { edge ->
    edge?.toMeterReading(timeZone)
  }.orEmpty()
  val pageInfo = meterReadings?.pageInfo
  val hasNextPage = pageInfo?.hasNextPage ?: false
  val nextCursor = pageInfo?.endCursor.orEmpty()
  return MeterReadings(readings, hasNextPage, nextCursor)
}

/**
 * The first meter, across all properties and meter points, whose id converts to meterId supplies
 * the consumption. If none matches, the result is empty, with no further page and an empty cursor.
 */
fun GetSmartElectricityReadingsQuery.ElectricityReadingsData.toMeterReadings(meterId: Int, timeZone: TimeZone): MeterReadings {
  val account = this.account

  val meterPoints = account?.properties?.flatMap { property ->
    property?.electricityMeterPoints.orEmpty()
  }.orEmpty()
  val meters = meterPoints.flatMap { meterPoint ->
    meterPoint?.meters.orEmpty()
  }
  val consumption = meters.find {
    it?.id?.toInt() == meterId
  }?.consumption
  val readings = consumption?.edges?.mapNotNull { edge ->
    edge?.toMeterReading(timeZone)
  }?.reversed().orEmpty()
  val pageInfo = consumption?.pageInfo
  // hasPreviousPage and startCursor fill the same MeterReadings slots that hasNextPage and
  // endCursor fill elsewhere, so paging through consumption moves backwards from the start cursor.
  val hasPreviousPage = pageInfo?.hasPreviousPage ?: false
  val nextCursor = pageInfo?.startCursor.orEmpty()

  return MeterReadings(readings, hasPreviousPage, nextCursor)
}

fun GasReadingsQuery.Data.toMeterReadings(meterId: Int, timeZone: TimeZone): MeterReadings {
  val account = this.account

  val meterPoints = account?.properties?.flatMap { property ->
    property?.gasMeterPoints.orEmpty()
  }.orEmpty()
  val meters = meterPoints.flatMap { meterPoint ->
    meterPoint?.meters.orEmpty()
  }
  val consumption = meters.find {
    it?.id?.toInt() == meterId
  }?.consumption
  val readings = consumption?.edges?.mapNotNull { edge ->
    edge?.toMeterReading(timeZone)
  }?.reversed().orEmpty()
  val pageInfo = consumption?.pageInfo
  val hasPreviousPage = pageInfo?.hasPreviousPage ?: false
  val nextCursor = pageInfo?.startCursor.orEmpty()

  return MeterReadings(readings, hasPreviousPage, nextCursor)
}

/**
 * Nodes without readAt produce no summary; the source string is mapped through
 * MeterReadingSource.fromValue.
 */
fun RecentElectricityMeterReadingsQuery.Data.toMeterReadingSummaries(): List<MeterReadingSummary> {
  val meterReadings = this.electricityMeterReadings
  val edges = meterReadings?.edges?.mapNotNull { edge ->
    edge?.node?.let {
      // The electricity readAt is converted with toStdlibInstant, while the gas mapper passes its
      // readAt directly.
      if (it.readAt != null) MeterReadingSummary(it.readAt.toStdlibInstant(), MeterReadingSource.fromValue(it.source)) else null
    }
  }
  return edges.orEmpty()
}

fun RecentGasMeterReadingsQuery.Data.toMeterReadingSummaries(): List<MeterReadingSummary> {
  val meterReadings = this.gasMeterReadings
  val edges = meterReadings?.edges?.mapNotNull { edge ->
    edge?.node?.let {
      if (it.readAt != null) MeterReadingSummary(it.readAt, MeterReadingSource.fromValue(it.source)) else null
    }
  }
  return edges.orEmpty()
}

fun CreateElectricityMeterReadingMutation.Data.toMeterReadingsResult(): MeterReadingsResult {
  val createMeterReading = this.createElectricityMeterReading
  val readingErrors = createMeterReading?.readingErrors

  // Each "read_at" error that has no serializer message maps to null and is removed when the lists
  // are combined.
  val readAtError = readingErrors?.find { it?.field == "read_at" }?.errors?.map {
    MeterReadingError.ReadAtError(it?.onSerializerErrorType?.message ?: return@map null)
  }
  val readingError = readingErrors?.find { it?.field == "readings" }

  val readingsError = mutableListOf<MeterReadingError>()
  readingError?.errors?.forEach { fieldError ->
    // Field names have the form "readings.<register index>"; -1 when absent
    val register = fieldError.onSerializerFieldErrorsType?.field?.replace("readings.", "")?.toInt() ?: -1
    // Messages sit two levels below the register entry; each non-null message adds one
    // ReadingError tagged with the parsed register index.
    fieldError.onSerializerFieldErrorsType?.errors?.forEach { registerError ->
      registerError.onSerializerFieldErrorsType?.errors?.forEach { error ->
        val message = error.onSerializerErrorType?.message
        if (message != null) {
          readingsError.add(MeterReadingError.ReadingError(register, MeterReadingError.ReadingError.ReadingErrorDetail.ValueDetail(message)))
        }
      }
    }
  }

  // Read-date errors come first, then reading errors; an empty list means the mutation reported no
  // field errors.
  return MeterReadingsResult(
    errors = listOf(readAtError, readingsError).flatMap { it.orEmpty().mapNotNull { error -> error } }
  )
}

fun CreateGasMeterReadingMutation.Data.toMeterReadingsResult(): MeterReadingsResult {
  val createMeterReading = this.createGasMeterReading
  val readingErrors = createMeterReading?.readingErrors

  val readAtError = readingErrors?.find { it?.field == "read_at" }?.errors?.map {
    MeterReadingError.ReadAtError(it?.onSerializerErrorType?.message ?: return@map null)
  }
  // Gas reports a single "reading" field with flat errors, so each message is tied to register 0,
  // and errors without a message are skipped.
  val readingError = readingErrors?.find { it?.field == "reading" }

  val readingsError = readingError?.errors?.mapNotNull { error ->
    MeterReadingError.ReadingError(0, MeterReadingError.ReadingError.ReadingErrorDetail.ValueDetail(error?.onSerializerErrorType?.message ?: return@mapNotNull null))
  }.orEmpty()

  return MeterReadingsResult(
    errors = listOf(readAtError, readingsError).flatMap { it.orEmpty().mapNotNull { error -> error } }
  )
}
