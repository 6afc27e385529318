package app.di6;

import app.urls.ServicePathProvider;
import environment.Config;

import Uf.e_2;

import Uf.h_2;

public final class ConverterFactory implements e_2<ServicePathProvider> {
  public static ServicePathProvider create(Config config) {
    // The ServicePathProvider is derived only from the environment Config.
    return h_2.d(NetworkModule.INSTANCE.provideConfigRepository(config));
  }
}
