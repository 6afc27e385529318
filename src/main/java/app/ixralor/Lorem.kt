/*
 * Builds Lorem Ipsum filler text of the given word count, joined with spaces.
 */
package app.ixralor

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

fun loremWords(numberOfWords: Int): String =
    LoremIpsum(numberOfWords).values.joinToString(" ")
