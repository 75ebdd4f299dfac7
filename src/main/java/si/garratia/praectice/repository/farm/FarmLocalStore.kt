package si.garratia.praectice.repository.farm

import si.garratia.praectice.database.PraecticeDatabase

/**
 * The local side of a repository: the farm repository's store ([kind] 0) and the tasks
 * repository's (kind 1) read and write the same database.
 */
class FarmLocalStore(val database: PraecticeDatabase, val kind: Int)
