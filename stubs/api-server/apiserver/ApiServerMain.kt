// Stand-in of the app's HTTP API, written for this project from the app's calls (ApiService and the vo
// classes), for tests and local runs: starts it on its own (args[0]: port, default 8080) and prints its base URL.
package apiserver

fun main(args: Array<String>) {
    val server = ApiServer().start(args.getOrNull(0)?.toInt() ?: 8080)
    println("API stand-in listening at ${server.baseUrl}")
}
