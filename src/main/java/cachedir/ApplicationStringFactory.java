/*
 * Produces a String for Dagger. get pulls an Application from the provider on every call and
 * passes it to provideString. provideString asks DeviceConnectionState.INSTANCE for the value
 * derived from it.
 */
package cachedir;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Application;

public final class ApplicationStringFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public ApplicationStringFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideString(applicationProvider.get());
  }

  public static ApplicationStringFactory create(Provider<Application> applicationProvider) {
    return new ApplicationStringFactory(applicationProvider);
  }

  public static String provideString(Application application) {
    // checkNotNullFromProvides throws instead of returning null, so a null from fromApplication
    // fails here rather than later at the injection site.
    return Preconditions.checkNotNullFromProvides(DeviceConnectionState.INSTANCE.fromApplication(application));
  }
}
