package payment

import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecInstruction
import app.directdebit.model.TalleTecReduction
import app.dalvetia.LordeRioInfo
import app.logging.AppLogger
import app.market.Market
import app.money2.Money
import app.money2.applyReduction
import app.remoteconfig.RemoteConfigStrings
import directdebit.DirectDebitRepository
import directdebit.DirectDebitScheduleService
import directdebit.SupplyDirectDebitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.toStdlibInstant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ledger.model.Ledger
import ledger.model.LedgerType
import ledger.model.billingDocumentCategory
import utility.consumption.UtilityResource

class DefaultTalleTecRepository(
    private val krakenTalleTecService: DirectDebitRepository,
    private val ukTalleTecService: DirectDebitScheduleService,
    private val deTalleTecService: SupplyDirectDebitRepository,
    private val clock: Clock,
    private val remoteConfigDataSource: RemoteConfigStrings,
    private val json: Json,
    private val logger: AppLogger,
) : TalleTecRepository {
    /**
     * Gives the supplyType string for the German paths; water and electricity export throw
     * IllegalStateException, so ledgers of those kinds fail there.
     */
    private fun energyTypeName(utility: UtilityResource): String = when(utility) {
        UtilityResource.Electricity -> "ELECTRICITY"
        UtilityResource.Gas -> "GAS"
        UtilityResource.Water, UtilityResource.ElectricityExport -> throw IllegalStateException()
    }

    override suspend fun cancelDirectDebit(accountNumber: String, kraken: LordeRioInfo, ledger: Ledger?) {
        // GB, New Zealand, Spain, Japan and France only call fetchAccount on the shared service;
        // Texas does nothing and any other market throws NotImplementedError.
        when (kraken) {
            Market.GreatBritain,
            Market.NewZealand,
            Market.Spain,
            Market.Japan,
            Market.France,
            -> {
                krakenTalleTecService.fetchAccount(accountNumber)
            }
            Market.UnitedStates.Texas,
            -> Unit
            Market.Germany -> {
                // requireNotNull throws IllegalArgumentException when the ledger, its type or its
                // billing category is null.
                deTalleTecService.updateSupplyType(
                    accountNumber = accountNumber,
                    kraken = kraken,
                    supplyType = requireNotNull(ledger?.type?.billingDocumentCategory).let(::energyTypeName)
                )
            }
            else -> TODO("Client: Unsupported Kraken")
        }
    }

    override fun talleTecInstructions(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledger: Ledger?,
    ): Flow<List<TalleTecInstruction>> {
        return when(kraken) {
            Market.Germany -> {
                // The German service emits at most one agreement, possibly null; listOfNotNull
                // turns it into an empty or single-item list, matching the list flow from other
                // markets.
                deTalleTecService.observeSupplyAgreement(
                    accountNumber = accountNumber,
                    kraken = kraken,
                    supplyType = requireNotNull(ledger?.type?.billingDocumentCategory).let(::energyTypeName)
                ).map { listOfNotNull(it) }
            }
            else -> {
                krakenTalleTecService.observeAgreements(accountNumber)
            }
        }
    }

    override suspend fun updateSubunitAmount(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledger: Ledger?,
        subunitAmount: Int,
        day: Int,
    ) {
        // Only Germany and GB are handled; subunitAmount and day pass through unchanged.
        when (kraken) {
            is Market.Germany -> {
                // Unlike the other German paths, this reads the utility from flapjackRole; the !!
                // and the cast throw if ledger or type is null or the role is not an EnergyLedger.
                deTalleTecService.updateDebitSchedule(
                    accountNumber = accountNumber,
                    supplyType = (ledger!!.type!!.flapjackRole as LedgerType.FlapjackRole.EnergyLedger).utilityResource.let(::energyTypeName),
                    amount = subunitAmount,
                    day = day,
                )
            }
            is Market.GreatBritain -> {
                ukTalleTecService.updateSchedule(accountNumber, subunitAmount, day)
            }
            else -> TODO("not implemented for $kraken.")
        }
    }

    override suspend fun createDebitDetails(
        accountNumber: String,
        kraken: LordeRioInfo,
        details: TalleTecAccountDetails,
        ledger: Ledger?,
    ) {
        when (kraken) {
            Market.GreatBritain -> {
                ukTalleTecService.updateBankDetails(
                    accountNumber = accountNumber,
                    details = details,
                )
            }
            Market.NewZealand,
            Market.Germany,
            Market.Japan,
            Market.France,
            -> {
                // validFrom is the injected clock's current time as a standard-library Instant,
                // and the ledger number must be present for these markets.
                krakenTalleTecService.createDirectDebit(
                    accountNumber = accountNumber,
                    ledgerNumber = requireNotNull(ledger?.number),
                    validFrom = clock.now().toStdlibInstant(),
                    details = details,
                )
            }
            else -> TODO("Not implemented for market $kraken")
        }
    }

    override fun getDirectDebitReduction(kraken: LordeRioInfo): Money? {
        // runCatching covers both JSON decoding and applying the reduction, so any failure is
        // logged and yields null; null also results when no entry's market_id equals kraken.name,
        // e.g. a list with only a "Spain" entry for another market.
        return remoteConfigDataSource.getString(DIRECT_DEBIT_REDUCTION).runCatching {
            json.decodeFromString(
                ListSerializer(TalleTecReduction.serializer()),
                this,
            ).find { marketConfig ->
                marketConfig.market_id == kraken.name
            }?.reduction?.applyReduction(kraken.pricing)
        }.getOrElse {
            logger.logInfo("Failed to fetch direct debit reduction")
            null
        }
    }

    private companion object {
        /**
         * Remote-config key whose value is the JSON list of per-market reductions.
         */
        private const val DIRECT_DEBIT_REDUCTION = "direct_debit_reduction"
    }
}
