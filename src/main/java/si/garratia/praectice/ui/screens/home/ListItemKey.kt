package si.garratia.praectice.ui.screens.home

// Content type per item: reads the item at the index and reports no type.
fun ListItemKey(list: List<Any>): (Int) -> Any? =
    {
        list[it]
        null
    }
