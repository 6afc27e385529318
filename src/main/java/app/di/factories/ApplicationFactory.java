/*
 * Builds an AppDependencies object on demand from eight injected providers, as a Dagger Factory.
 * The constructor or create() only stores the providers, and nothing is fetched until get(). get()
 * pulls one value from each provider and hands them, in constructor order, to newInstance.
 * newInstance can also be called directly when the caller already holds the eight values.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import config.Clock;

import payment.PaymentType;

import registry.ComponentRegistry;

import resources.ResourceProvider;

import java.util.Locale;

/**
 * Keeps no built instance: every get() call runs the AppDependencies constructor again, and this
 * class caches nothing.
 */
public final class ApplicationFactory implements Factory<AppDependencies> {
  private final Provider<Application> application;

  private final Provider<nk.a_2<String>> appNameProvider;

  private final Provider<nk.a_2<String>> secondNameProvider;

  private final Provider<PaymentType> gPayProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ComponentRegistry> analyticsProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Clock> clockProvider;

  public ApplicationFactory(Provider<Application> application,
      Provider<nk.a_2<String>> appNameProvider,
      Provider<nk.a_2<String>> secondNameProvider,
      Provider<PaymentType> gPayProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ComponentRegistry> analyticsProvider, Provider<Locale> localeProvider,
      Provider<Clock> clockProvider) {
    this.application = application;
    this.appNameProvider = appNameProvider;
    this.secondNameProvider = secondNameProvider;
    this.gPayProvider = gPayProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.localeProvider = localeProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Same as the constructor: it stores the eight providers and fetches nothing from them.
   */
  public static ApplicationFactory create(Provider<Application> application,
      Provider<nk.a_2<String>> appNameProvider,
      Provider<nk.a_2<String>> secondNameProvider,
      Provider<PaymentType> gPayProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ComponentRegistry> analyticsProvider, Provider<Locale> localeProvider,
      Provider<Clock> clockProvider) {
    return new ApplicationFactory(application, appNameProvider, secondNameProvider, gPayProvider,
        resourceProvider, analyticsProvider, localeProvider, clockProvider);
  }

  /**
   * Passes the eight values straight to the AppDependencies constructor in the same order, with no
   * null checks of its own.
   */
  public static AppDependencies newInstance(Application application,
      nk.a_2<String> appNameProvider, nk.a_2<String> secondNameProvider,
      PaymentType gPayProvider, ResourceProvider resourceProvider,
      ComponentRegistry analyticsProvider, Locale locale, Clock clockProvider) {
    return new AppDependencies(application, appNameProvider, secondNameProvider, gPayProvider,
        resourceProvider, analyticsProvider, locale, clockProvider);
  }

  @Override
  public AppDependencies get() {
    // Each provider's get() runs left to right, so if one throws, the later providers aren't
    // called and no AppDependencies is built.
    return newInstance(application.get(), appNameProvider.get(), secondNameProvider.get(),
        gPayProvider.get(), resourceProvider.get(), analyticsProvider.get(), localeProvider.get(), clockProvider.get());
  }
}
