package app.lazy;

import functions.Thunk;

class ObserveAlertsThunk implements Thunk {
   private final AlertRepository alertRepository;

   public ObserveAlertsThunk(AlertRepository alertRepository) {
      this.alertRepository = alertRepository;
   }

   @Override
   public Object invoke() {
      // Each call asks for a new observation from the same repository.
      return AlertRepository.observeAlerts(alertRepository);
   }
}
