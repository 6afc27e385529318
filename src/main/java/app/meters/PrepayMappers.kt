/*
 * Converts generated GraphQL query data into prepay domain models. A balance snapshot becomes a
 * loaded MeterBalance, and an account's nested properties, meter points, meters and ledgers become
 * one flat list of PrepayPayment. Every amount becomes pounds sterling Money, with its number
 * passed through unchanged.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meters

import app.meters.PrepayMeter.MeterBalance
import app.money2.Currency2 as Currency
import app.money2.Money
import app.money2.max
import app.payments.ledger.PaymentLedgerData
import app.energy3.MeterType
import graphql.operations.GetPrepayBalanceQuery
import graphql.operations.GetPrepayLedgersQuery

/**
 * Pence values go into Money without scaling, e.g. creditInPence 1250 becomes Money(1250L,
 * PoundSterling).
 */
internal fun GetPrepayBalanceQuery.PrepayBalanceSnapshot.toBalanceModel(): MeterBalance =
    MeterBalance.Loaded(
        credit = Money(creditInPence.toLong(), Currency.PoundSterling),
        debt = Money(debtInPence.toLong(), Currency.PoundSterling),
        timestamp = timestamp,
    )

// One list per property: electricity meter payments first, then gas, all flattened together.
fun GetPrepayLedgersQuery.Account?.toMeterList(): List<PrepayPayment> =
    this?.properties?.map { property ->
        buildList {
            // Each null level, from the account down to the ledger, collapses to an empty list, so
            // a partial response gives fewer payments rather than an error. For example, one
            // property with two electricity meters of one transfer each and a gas meter of three
            // gives five payments, electricity first.
            addAll(
                property?.electricityMeterPoints?.flatMap { meterPoint ->
                    meterPoint?.meters?.flatMap { meter ->
                        meter?.prepayLedgers?.paymentLedger
                            ?.toMeters(
                                fuelType = MeterType.ELECTRICITY,
                                serialNumber = meter.serialNumber,
                            ) ?: emptyList()
                    } ?: emptyList()
                } ?: emptyList()
            )
            addAll(
                property?.gasMeterPoints?.flatMap { meterPoint ->
                    meterPoint?.meters?.flatMap { meter ->
                        meter?.prepayLedgers?.paymentLedger
                            ?.toMeters(
                                fuelType = MeterType.GAS_M3,
                                serialNumber = meter.serialNumber,
                            ) ?: emptyList()
                    } ?: emptyList()
                } ?: emptyList()
            )
        }
    }?.flatten() ?: emptyList()

/**
 * mapNotNull drops null transfer entries, and each kept one is tagged with the meter's fuel type
 * and serial number.
 */
private fun PaymentLedgerData.toMeters(fuelType: MeterType, serialNumber: String): List<PrepayPayment> =
    paymentLedger?.creditTransfers?.mapNotNull { payment ->
        payment?.let {
            PrepayPayment(
                id = it.id,
                amount = Money(it.amount, Currency.PoundSterling),
                paymentDate = it.paymentDate,
                utrn = it.utrn,
                fuelType = fuelType,
                serialNumber = serialNumber,
            )
        }
    } ?: emptyList()
