package app.graphql.adapter

import app.account.models.RegisterPushNotificationMutation

/**
 * Maps the single "pushNotificationBinding" field, nested through Button. The index matched
 * against RESPONSE_NAMES picks the branch, so list position and branch number must change
 * together.
 */
public object PushNotificationBindingAdapter : M4.a_2<RegisterPushNotificationMutation.RegisterPushNotificationBinding> {
  private val RESPONSE_NAMES: List<String> = listOf("pushNotificationBinding")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      RegisterPushNotificationMutation.RegisterPushNotificationBinding {
    // Stays null when the field never appears, and that null is passed on unchanged.
    var pushNotificationBinding: RegisterPushNotificationMutation.PushNotificationBinding? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> pushNotificationBinding =
            M4.b_2.b(M4.b_2.c(Button)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return RegisterPushNotificationMutation.RegisterPushNotificationBinding(
        pushNotificationBinding = pushNotificationBinding
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: RegisterPushNotificationMutation.RegisterPushNotificationBinding
  ) {
    writer.N("pushNotificationBinding")
    M4.b_2.b(M4.b_2.c(Button)).a(writer, customScalarAdapters,
        value.pushNotificationBinding)
  }
}
