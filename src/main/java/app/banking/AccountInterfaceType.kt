package app.banking

import com.apollographql.apollo.api.InterfaceType

class AccountInterfaceType {
  companion object {
    /**
     * Built once per process from "AccountInterface" and the list ["number"].
     */
    val accountInterfaceType: InterfaceType = InterfaceType.Builder("AccountInterface")
      .keyFields(listOf("number"))
      .build()

        // Names the operations here use for the definitions above.
        val type get() = accountInterfaceType
  }
}
