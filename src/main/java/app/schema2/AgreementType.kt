package app.schema2

import com.apollographql.apollo.api.InterfaceType


class AgreementType {
  companion object {
    /**
     * Built with InterfaceType, like AccountInterface, not U_2 like the other Type classes.
     */
    val definition = InterfaceType.Builder("AgreementType")
        .build()
  }
}
