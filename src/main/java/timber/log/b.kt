package timber.log

abstract class b {
  companion object {
    @JvmField
    val a: a = timber.log.a()

    init {
      ThreadLocal<String>()
    }

    @JvmField
    val b = ArrayList<a>()

    /** Snapshot of [b], replaced whenever trees are added. */
    @Volatile
    @JvmField
    var c: Array<a> = emptyArray()

    /** Adds the given trees, rejecting null entries and the root instance [a]. */
    @JvmStatic
    fun a(vararg trees: a) {
      val rootTree = a
      for (tree in trees) {
        // Java callers can still pass null despite the non-null type.
        if (tree == null) {
          throw IllegalArgumentException("trees contained null")
        }
        if (tree === rootTree) {
          throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
      }
      // The snapshot is rebuilt under the lock, so readers of c always see a complete array.
      synchronized(b) {
        b.addAll(trees.toList())
        c = b.toTypedArray()
      }
    }
  }
}
