// Stand-in of the app's HTTP API, written for this project from the app's calls (ApiService and the vo
// classes), for tests and local runs: reading one request's query, JSON body and multipart/form-data body.
package apiserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** A failure that the server answers with HTTP 200 and a body code other than 200. */
class ApiError(message: String, val code: Int = 500) : Exception(message)

/** One part of a multipart/form-data body; filename is null for a plain field. */
class Part(val name: String, val filename: String?, val data: ByteArray) {
    fun text() = String(data, Charsets.UTF_8)
}

class Request(ex: HttpExchange) {
    private val headers = ex.requestHeaders
    private val body: ByteArray = ex.requestBody.readBytes()
    private val contentType = headers.getFirst("Content-Type") ?: ""

    private val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }

    private val json: JsonObject by lazy {
        val text = String(body, Charsets.UTF_8)
        if (text.isBlank()) JsonObject()
        else JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError("请求体应为JSON对象")
    }

    val parts: List<Part> by lazy { parseMultipart(body, contentType) }

    fun header(name: String): String? = headers.getFirst(name)

    fun query(name: String): String? = query[name]

    fun q(name: String): String = query[name] ?: throw ApiError("缺少参数$name")

    fun qInt(name: String): Int = q(name).trim().toIntOrNull() ?: throw ApiError("参数${name}无效")

    /** A JSON body field as text, or null when absent or null. */
    fun str(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString

    fun int(name: String): Int? = str(name)?.trim()?.let { it.toIntOrNull() ?: throw ApiError("参数${name}无效") }

    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw ApiError("缺少参数$name")

    /** A plain multipart field; Retrofit sends @Part Ints through Gson, so quotes are dropped. */
    fun part(name: String): String? = parts.firstOrNull { it.name == name && it.filename == null }?.text()

    fun partInt(name: String): Int = part(name)?.trim()?.trim('"')?.toIntOrNull() ?: throw ApiError("缺少参数$name")

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}

/** Splits a multipart/form-data body at the boundary named in its Content-Type. */
fun parseMultipart(body: ByteArray, contentType: String): List<Part> {
    val boundary = contentType.substringAfter("boundary=", "").substringBefore(";").trim().trim('"')
    if (boundary.isEmpty()) return emptyList()
    // ISO-8859-1 maps bytes 1:1 to chars, so indexes found in the text are byte offsets.
    val text = String(body, Charsets.ISO_8859_1)
    val delimiter = "--$boundary"
    val parts = ArrayList<Part>()
    var pos = text.indexOf(delimiter)
    while (pos >= 0) {
        val lineEnd = pos + delimiter.length
        if (text.startsWith("--", lineEnd)) break
        val start = text.indexOf("\r\n", lineEnd).takeIf { it >= 0 }?.plus(2) ?: break
        val next = text.indexOf("\r\n$delimiter", start)
        if (next < 0) break
        val headEnd = text.indexOf("\r\n\r\n", start)
        if (headEnd in 0 until next) {
            val head = String(text.substring(start, headEnd).toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            val disposition = head.lines().firstOrNull { it.startsWith("content-disposition", true) } ?: ""
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: ""
            val filename = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            parts += Part(name, filename, body.copyOfRange(headEnd + 4, next))
        }
        pos = next + 2
    }
    return parts
}
