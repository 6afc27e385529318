package app.di6;

import Uf.e_2;

import Uf.h_2;

public final class ValidatorFactory implements e_2<um.c_2> {
  public static um.c_2 create() {
    // Takes no inputs; the um.c_2 value comes from createAccountNumberProvider.
    return h_2.d(ServicesModule.INSTANCE.createAccountNumberProvider());
  }
}
