package ru.brisarex

/**
 * The same conversion as HtmlUtils.fromHtml, under the name that the menu module calls.
 */
object StringUtils {
    /**
     * The result is still a Spanned, only typed as CharSequence.
     */
    fun fromHtml(html: String): CharSequence = HtmlUtils.fromHtml(html)
}
