package si.garratia.praectice.repository

/**
 * What a repository flow emits: first LoadingRequest (loading), then one result. [data] is what
 * was loaded, [cachedData] the local data that comes with an error, [errorMessage] the error.
 */
sealed class BaseRequest<T>(val data: T? = null, val cachedData: Any? = null, val errorMessage: String? = null)
