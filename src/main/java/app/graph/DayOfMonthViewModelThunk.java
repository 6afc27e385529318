/*
 * Defers TemperatureUnitMapper.ChangeDayOfMonthViewModelFactory.provideViewModel behind Function0,
 * passing the captured mapper so a new call runs on each invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class DayOfMonthViewModelThunk implements Function0 {
   private final TemperatureUnitMapper mapper;

   public DayOfMonthViewModelThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.ChangeDayOfMonthViewModelFactory.provideViewModel(mapper);
   }
}
