/*
 * Obtains Android SharedPreferences from a Context through AppModule.INSTANCE.createPreferences.
 * PreferencesEditorFactory turns SharedPreferences into a Settings. A null result here throws
 * NullPointerException.
 */
package app.di6;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public static SharedPreferences create(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createPreferences(context));
  }

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return create(contextProvider.get());
  }
}
