package app.di.factories;

import Uf.e_2;
import Uf.i_2;

import android.app.Application;

import config.Clock;

import payment.PaymentType;

import registry.ComponentRegistry;

import resources.ResourceProvider;

import java.util.Locale;

/**
 * Builds a new AppDependencies on each get() from eight held fields; no instance is cached.
 */
public final class ApplicationFactory implements e_2<AppDependencies> {
  private final i_2<Application> application;

  private final i_2<nk.a_2<String>> appNameProvider;

  private final i_2<nk.a_2<String>> secondNameProvider;

  private final i_2<PaymentType> gPayProvider;

  private final i_2<ResourceProvider> resourceProvider;

  private final i_2<ComponentRegistry> analyticsProvider;

  private final i_2<Locale> localeProvider;

  private final i_2<Clock> clockProvider;

  /**
   * appNameProvider and secondNameProvider share a type, so swapping them compiles silently;
   * create and newInstance rely on the same order.
   */
  public ApplicationFactory(i_2<Application> application,
      i_2<nk.a_2<String>> appNameProvider,
      i_2<nk.a_2<String>> secondNameProvider,
      i_2<PaymentType> gPayProvider, i_2<ResourceProvider> resourceProvider,
      i_2<ComponentRegistry> analyticsProvider, i_2<Locale> localeProvider,
      i_2<Clock> clockProvider) {
    this.application = application;
    this.appNameProvider = appNameProvider;
    this.secondNameProvider = secondNameProvider;
    this.gPayProvider = gPayProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.localeProvider = localeProvider;
    this.clockProvider = clockProvider;
  }

  public static ApplicationFactory create(i_2<Application> application,
      i_2<nk.a_2<String>> appNameProvider,
      i_2<nk.a_2<String>> secondNameProvider,
      i_2<PaymentType> gPayProvider, i_2<ResourceProvider> resourceProvider,
      i_2<ComponentRegistry> analyticsProvider, i_2<Locale> localeProvider,
      i_2<Clock> clockProvider) {
    return new ApplicationFactory(application, appNameProvider, secondNameProvider, gPayProvider,
        resourceProvider, analyticsProvider, localeProvider, clockProvider);
  }

  /**
   * Usable without the factory; arguments go to the AppDependencies constructor in exactly the
   * order received.
   */
  public static AppDependencies newInstance(Application application,
      nk.a_2<String> appNameProvider, nk.a_2<String> secondNameProvider,
      PaymentType gPayProvider, ResourceProvider resourceProvider,
      ComponentRegistry analyticsProvider, Locale locale, Clock clockProvider) {
    return new AppDependencies(application, appNameProvider, secondNameProvider, gPayProvider,
        resourceProvider, analyticsProvider, locale, clockProvider);
  }

  /**
   * Arguments are evaluated left to right, so the eight get() calls run in declaration order on
   * every call, application first and clockProvider last.
   */
  @Override
  public AppDependencies get() {
    return newInstance(application.get(), appNameProvider.get(), secondNameProvider.get(),
        gPayProvider.get(), resourceProvider.get(), analyticsProvider.get(), localeProvider.get(), clockProvider.get());
  }
}
