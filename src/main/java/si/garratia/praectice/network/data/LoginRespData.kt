/*
 * Holds the login response as a list of LoginRespDataItem entries. It extends ArrayList, and each
 * override only forwards to the ArrayList version, so it behaves like a plain list.
 */
package si.garratia.praectice.network.data

class LoginRespData : ArrayList<LoginRespDataItem>(){
    override fun contains(element: LoginRespDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: LoginRespDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LoginRespDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LoginRespDataItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size
    
    override fun removeAt(index:Int): LoginRespDataItem {
        return super.removeAt(index)
    }
}
