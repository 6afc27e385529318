package app.di4

import app.logging.AppLogger
import app.meters.AccountService
import app.meters.MeterRepository
import app.meters.OctopusPrepayRepository
import app.meters.PrepayRepository

object PrepayModule {
    /**
     * AccountService is passed as prepayService and MeterRepository as meterService.
     */
    fun providePrepayMeterService(
        prepayService: AccountService,
        meterService: MeterRepository,
        logger: AppLogger,
    ): PrepayRepository = OctopusPrepayRepository(
        prepayService = prepayService,
        meterService = meterService,
        logger = logger,
    )
}
