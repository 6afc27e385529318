/*
 * Wraps Android SharedPreferences in the multiplatform Settings interface through
 * AppModule.INSTANCE.createSettings$kraken_android. SharedPreferencesFactory supplies
 * SharedPreferences from a Context, so the two factories form a path from Context to Settings.
 */
package app.di6;

import android.content.SharedPreferences;
import com.russhwolf.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class PreferencesEditorFactory implements Factory<Settings> {
  public static Settings create(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createSettings$kraken_android(sharedPreferences));
  }

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesEditorFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Settings get() {
    return create(sharedPreferencesProvider.get());
  }
}
