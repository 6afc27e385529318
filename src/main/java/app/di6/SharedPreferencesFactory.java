package app.di6;

import android.content.Context;
import android.content.SharedPreferences;

import Uf.e_2;

import Uf.h_2;

public final class SharedPreferencesFactory implements e_2<SharedPreferences> {
  public static SharedPreferences create(Context context) {
    // The preferences come from AppModule.createPreferences for the given Context.
    return h_2.d(AppModule.INSTANCE.createPreferences(context));
  }
}
