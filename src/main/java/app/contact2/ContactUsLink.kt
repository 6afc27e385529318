/*
 * Holds one link entry: description, link text, target, icon and analytics tag.
 */
package app.contact2

data class ContactUsLink(
  val desc: String,
  val linkText: String,
  val link: String,
  val icon: String,
  val analyticsTag: String,
)
