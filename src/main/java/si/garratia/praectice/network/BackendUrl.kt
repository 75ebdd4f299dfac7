package si.garratia.praectice.network

/**
 * The backend's address for [url]: the system property "praectice.backend" (scheme, host and port,
 * e.g. http://127.0.0.1:8080) takes the place of the url's own; unset, the url stays as given.
 */
fun backendUrl(url: String): String {
    val backend = System.getProperty("praectice.backend") ?: return url
    return backend.trimEnd('/') + url.substring(url.indexOf('/', url.indexOf("://") + 3))
}
