package types

/**
 * One translator of the list TranslatorList holds; the list only keeps and hands back its
 * translators, so no member is called on them here.
 */
interface Translator
