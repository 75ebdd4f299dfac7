package si.garratia.praectice.repository

/**
 * The remote side of a repository that talks to one API (tasks, questionnaires, storage).
 */
class RemoteDataSource(val api: Any)
