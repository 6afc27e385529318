/*
 * Builds a PropertyMetersRepository from eleven inputs: eight meter and property types from
 * app.meter, an EnergyMeterReadingService, the account selection and a Clock. All are passed in
 * order to ServiceProvidersModule.INSTANCE.createMeterReadingRepository.
 */
package app.di4;

import app.selection.AccountSelectionRepository;
import app.meter.MeterRepository;
import app.meter.PropertyApi;
import app.meter.PropertyCache;
import app.meter.PropertyDataSource;
import app.meter.PropertyLocalSource;
import app.meter.PropertyRepository;
import app.meter.PropertyService;
import app.meter.PropertyStore;
import app.meterreading.service.EnergyMeterReadingService;
import app.property5.PropertyMetersRepository;
import kotlin.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertyMetersRepositoryFactory
        implements Factory<PropertyMetersRepository> {

    /**
     * PropertyRepository and PropertyService here come from app.meter, while
     * RefreshLedgerPickerUseCaseFactory uses app.property4.PropertyRepository. PropertyStore is
     * the type PropertyStoreFactory returns. A null repository throws NullPointerException.
     */
    public static PropertyMetersRepository create(MeterRepository meterRepository, PropertyLocalSource propertyLocalSource, PropertyCache propertyCache, PropertyRepository propertyRepository, PropertyDataSource propertyDataSource, PropertyApi propertyApi, PropertyStore propertyStore, PropertyService propertyService, EnergyMeterReadingService energyMeterReadingService, AccountSelectionRepository accountSelectionRepository, Clock clock) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createMeterReadingRepository(meterRepository, propertyLocalSource, propertyCache, propertyRepository, propertyDataSource, propertyApi, propertyStore, propertyService, energyMeterReadingService, accountSelectionRepository, clock)
        );
    }
}
