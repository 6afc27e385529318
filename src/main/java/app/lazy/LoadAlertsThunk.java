package app.lazy;

import functions.Thunk;

class LoadAlertsThunk implements Thunk {
   private final AlertRepository alertRepository;

   public LoadAlertsThunk(AlertRepository alertRepository) {
      this.alertRepository = alertRepository;
   }

   @Override
   public Object invoke() {
      // Every call loads again. This thunk keeps no earlier result.
      return AlertRepository.loadAlerts(alertRepository);
   }
}
