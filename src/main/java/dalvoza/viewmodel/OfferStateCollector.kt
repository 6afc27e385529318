package dalvoza.viewmodel

import K0.q0_2
import Ul.h_2
import viewmodel.DalvozaContract.ViewEvent

private class OfferStateCollector constructor(
  private val claiming: q0_2<Boolean>
) : h_2<Any?> {
  override suspend fun b(value: Any?) {
     // Unlike the claim-state collector, group views also set the flag here.
     if (value is ViewEvent.ViewOfferDetails
      || value is ViewEvent.ViewOfferGroup
    ) {
      claiming.value = true
    }
  }
}
