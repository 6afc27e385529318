package app.di6;

import Uf.e_2;

import Uf.h_2;

public final class IdentifierFactory implements e_2<Ol.a_2> {
  public static Ol.a_2 create() {
    // Returns the Ol.a_2 value from createClock, which RemoteServiceFactory takes as clock.
    return h_2.d(ServicesModule.INSTANCE.createClock());
  }
}
