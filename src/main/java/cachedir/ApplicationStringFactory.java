package cachedir;

import Uf.e_2;
import Uf.h_2;
import Uf.i_2;

import android.app.Application;

public final class ApplicationStringFactory implements e_2<String> {
  private final i_2<Application> applicationProvider;

  public ApplicationStringFactory(i_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is fetched from the provider on every call and is never kept in a field.
   */
  @Override
  public String get() {
    return provideString(applicationProvider.get());
  }

  public static ApplicationStringFactory create(i_2<Application> applicationProvider) {
    return new ApplicationStringFactory(applicationProvider);
  }

  /**
   * Static, so callers holding an Application can get the string without the factory.
   */
  public static String provideString(Application application) {
    return h_2.d(DeviceConnectionState.INSTANCE.fromApplication(application));
  }
}
