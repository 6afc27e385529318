package app.di6;

import app.logging.AppLogger;
import app.property4.PropertyRepository;
import evrelio.EvreLioViewModel;

import Uf.e_2;

import Uf.h_2;

public final class ListenerFactory implements e_2<EvreLioViewModel.Factory> {
  public static EvreLioViewModel.Factory create(PropertyRepository propertyRepository,
      AppLogger appLogger) {
    // Returns a factory for EvreLioViewModel, not the view model itself, built from the
    // property repository and the logger.
    return h_2.d(ScreenModule.INSTANCE.providePropertyListViewModelFactory(propertyRepository, appLogger));
  }
}
