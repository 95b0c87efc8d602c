/*
 * Removes script and style blocks, every other tag, and short entity-like sequences from a string
 * by regex, returning the remaining text.
 */
package com.velvitor.teacherclient.tools

import java.util.regex.Pattern

fun String.filterHtml(): String {
    val regex = "<script[\\s\\S]*?</script>|<style[\\s\\S]*?</style>|<[^>]+>|&.{1,8};"
    return Pattern.compile(regex, Pattern.DOTALL).matcher(this).replaceAll("")
}
