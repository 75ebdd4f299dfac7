package timber.log

class a {
  companion object {

    /** Passes the call on to every tree in the current snapshot. */
    @JvmStatic
    fun a(vararg args: Any?) {
      // Reads the volatile snapshot once, so trees added during the loop are not seen.
      for (tree in timber.log.b.c) {
        tree.a(*args)
      }
    }

    /** Passes the call on to every tree in the current snapshot. */
    @JvmStatic
    fun b(vararg args: Any?) {
      for (tree in timber.log.b.c) {
        tree.b(*args)
      }
    }
  }
}
