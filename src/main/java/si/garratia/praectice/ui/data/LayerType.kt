/*
 * Selectable map base layers, each with a numeric id, title, tile URL template and scheme.
 */
package si.garratia.praectice.ui.data

enum class LayerType(val num: Int, val title: String, val tileUrl: String, val scheme: String) {
    ARC_GIS(0, "ArcGIS", "https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}.png", "xyz"),
    OPEN_STREET_MAP(1, "OpenStreetMap", "https://tile.openstreetmap.org/{z}/{x}/{y}.png", "xyz"),
    OPEN_TOPO_MAP(2, "OpenTopoMap", "https://a.tile.opentopomap.org/{z}/{x}/{y}.png", "xyz");

    companion object {
        /**
         * Maps a stored number back to a layer; any unknown value, such as 7, falls back to
         * OPEN_STREET_MAP.
         */
        fun fromNum(num: Int) : LayerType = when (num) {
            ARC_GIS.num -> ARC_GIS
            OPEN_STREET_MAP.num -> OPEN_STREET_MAP
            OPEN_TOPO_MAP.num -> OPEN_TOPO_MAP
            else -> OPEN_STREET_MAP
        }
    }

}
