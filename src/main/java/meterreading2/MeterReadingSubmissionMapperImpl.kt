/*
 * Turns entered register values into country-specific submission payloads, picking the shape from
 * the country of the selected Kraken. submitMeterReading covers Germany, which is account-based
 * with OBIS-coded items, and Great Britain, which is keyed by mxpn and serial.
 * submitMeterReadingWithRegisters adds Italy and uses single-reading payloads for Great Britain
 * and Italy. submitVolumeReading builds a water payload whatever the country. Account-based
 * payloads read the current account once and return null when there is none, and unsupported
 * countries also return null.
 */
package meterreading2

import account.AccountRepository
import app.energy.meter.MeterPointId
import app.dalvetia.Country
import app.kraken.selection.KrakenSelectionRepository
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingItem
import app.meterreading.ReadingSubmission
import app.meterreading.RegisterIdentifier
import app.meterreading.WaterMeterReadingSubmission
import app.meterreading2.RegisterItem
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDate

class MeterReadingSubmissionMapperImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val accountRepository: AccountRepository
) : MeterReadingSubmissionService {
    private suspend fun deElectricityReadingSubmission(
        readAtDate: LocalDate,
        registers: List<RegisterItem>,
        meterId: MeterPointId
    ): ReadingSubmission.AccountReadingSubmission? {
        // first() suspends until the account flow emits and uses only that first value, so later
        // account changes don't affect this payload.
        val account = accountRepository.observeCurrentAccount().first() ?: return null
        // filterIsInstance keeps only MeterReadingItem entries, which come only from
        // GermanRegister inputs. For example, a list of one German and one UK register submits a
        // single reading.
        return ReadingSubmission.AccountReadingSubmission(
            readAt = readAtDate,
            accountNumber = account.number,
            meterId = meterId.krakenId,
            readings = registers.toSubmissionRegisters().filterIsInstance<MeterReadingItem>()
        )
    }

    private suspend fun deGasMeterReadingSubmission(
        readAtDate: LocalDate,
        registers: List<RegisterItem>,
        meterId: MeterPointId
    ): MeterReadingInput.AccountReadingsInput? {
        val account = accountRepository.observeCurrentAccount().first() ?: return null
        // Same account lookup and German-only filtering as the electricity payload, but wrapped as
        // an AccountReadingsInput for the registers-based call.
        return MeterReadingInput.AccountReadingsInput(
            readAt = readAtDate,
            accountNumber = account.number,
            meterId = meterId.krakenId,
            readings = registers.toSubmissionRegisters().filterIsInstance<MeterReadingItem>()
        )
    }

    private suspend fun itGasMeterReadingSubmission(
        readAtDate: LocalDate,
        registers: List<RegisterItem>,
        meterId: String,
    ): MeterReadingInput.AccountReadingInput? {
        val account = accountRepository.observeCurrentAccount().first() ?: return null
        // Only the first register's value is sent. An empty register list makes first() throw
        // NoSuchElementException.
        return MeterReadingInput.AccountReadingInput(
            readAt = readAtDate,
            accountNumber = account.number,
            meterId = meterId,
            reading = registers.first().value.toInt()
        )
    }

    /**
     * Needs no account lookup. The meter is identified by market supply point id and physical
     * serial, so this path works even without a current account.
     */
    private fun gbElectricityReadingSubmission(
        readAtDate: LocalDate,
        registers: List<RegisterItem>,
        marketSupplyPointId: String,
        meterPhysicalId: String
    ): ReadingSubmission.SerialReadingSubmission =
        ReadingSubmission.SerialReadingSubmission(
            readAt = readAtDate,
            mxpn = marketSupplyPointId,
            serial = meterPhysicalId,
            readings = registers.toSubmissionRegisters().mapNotNull {
                // Safe cast that drops every entry that isn't a RegisterIdentifier. Only
                // UkRegister inputs survive.
                it as? RegisterIdentifier
            }
        )

    /**
     * Single-value gas payload. As with Italy, extra registers are ignored, and an empty list
     * throws from first().
     */
    private fun gbGasReadingSubmission(
        readAtDate: LocalDate,
        registers: List<RegisterItem>,
        marketSupplyPointId: String,
        meterPhysicalId: String
    ): MeterReadingInput.SerialReadingInput =
        MeterReadingInput.SerialReadingInput(
            readAt = readAtDate,
            mxpn = marketSupplyPointId,
            serial = meterPhysicalId,
            reading = registers.first().value.toInt()
        )

    override suspend fun submitMeterReading(
        readAtDate: LocalDate,
        registers: List<RegisterItem>,
        meterId: MeterPointId,
        marketSupplyPointId: String,
        meterPhysicalId: String,
    ): ReadingSubmission? {
        // Any country other than Germany or Great Britain yields null rather than an error.
        return when (krakenSelectionRepository.getSelectedKraken().country) {
            Country.Germany -> deElectricityReadingSubmission(readAtDate, registers, meterId)
            Country.GreatBritain -> gbElectricityReadingSubmission(
                readAtDate,
                registers,
                marketSupplyPointId,
                meterPhysicalId
            )
            else -> null
        }
    }

    override suspend fun submitMeterReadingWithRegisters(
        readAtDate: LocalDate,
        registers: List<RegisterItem>,
        meterId: MeterPointId,
        marketSupplyPointId: String,
        meterPhysicalId: String?
    ): MeterReadingInput? {
        // The country set differs from submitMeterReading: Italy is handled here but not there.
        return when (krakenSelectionRepository.getSelectedKraken().country) {
            Country.Germany -> deGasMeterReadingSubmission(readAtDate, registers, meterId)
            // requireNotNull throws IllegalArgumentException if a Great Britain reading arrives
            // without a physical meter id. Germany and Italy ignore that argument.
            Country.GreatBritain -> gbGasReadingSubmission(
                readAtDate,
                registers,
                marketSupplyPointId,
                requireNotNull(meterPhysicalId)
            )
            // Italy uses marketSupplyPointId as the meter id, not meterId.krakenId.
            Country.Italy -> itGasMeterReadingSubmission(readAtDate, registers, marketSupplyPointId)
            else -> null
        }
    }

    override suspend fun submitVolumeReading(
        readAtDate: LocalDate,
        meterId: MeterPointId,
        valueCubicMetres: Double
    ): WaterMeterReadingSubmission? {
        // No country check here: any selected Kraken gets a water payload as long as a current
        // account exists.
        val account = accountRepository.observeCurrentAccount().first() ?: return null
        return WaterMeterReadingSubmission(
            accountNumber = account.number,
            meterId = meterId.krakenId,
            readingDate = readAtDate,
            valueCubicMetres = valueCubicMetres
        )
    }
}
