package app.di6;

import android.content.SharedPreferences;
import preferences.Settings;

import Uf.e_2;

import Uf.h_2;

public final class PreferencesEditorFactory implements e_2<Settings> {
  public static Settings create(SharedPreferences sharedPreferences) {
    // Settings is built from the given SharedPreferences instance through AppModule.
    return h_2.d(AppModule.INSTANCE.createSettings(sharedPreferences));
  }
}
