/*
 * Ties a MapLibre MapView to a lifecycle and a map listener so that a single method, a, can end
 * them together. The constructor stores the lifecycle, its observer and the view, and keeps the
 * listener as a BaseViewModel. When a runs, it calls b on the lifecycle with the observer, takes
 * the view through pause, stop and destroy, clears its children, and finally reports a map refresh
 * to the listener.
 */
package si.garratia.praectice.ui.components;

import android.util.Log;

import androidx.compose.runtime.F;

import org.maplibre.android.maps.MapView;

import si.garratia.praectice.viewmodels.BaseViewModel;
import si.garratia.praectice.viewmodels.map.MapListener;

public final class MapViewDisposableEffect implements F {

    public final androidx.lifecycle.r lifecycle;

    public final androidx.lifecycle.u observer;

    public final MapView mapView;

    public final BaseViewModel viewModel;

    public MapViewDisposableEffect(androidx.lifecycle.r lifecycle, androidx.lifecycle.u observer, MapView mapView, MapListener mapListener) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.mapView = mapView;
        // The cast requires the listener to also be a BaseViewModel, otherwise the constructor
        // throws ClassCastException; a later casts the field back to MapListener.
        this.viewModel = (BaseViewModel) mapListener;
    }

    // Detaches the lifecycle observer and tears the map view down when the effect is disposed.
    @Override
    public final void a() {
        Log.w("!!!", "!!! - onDispose");
        this.lifecycle.b(this.observer);
        MapView mapView = this.mapView;
        // The view's own lifecycle calls run in pause, stop, destroy order, the reverse of
        // starting a view.
        mapView.onPause();
        mapView.onStop();
        mapView.onDestroy();
        mapView.removeAllViews();
        ((MapListener) this.viewModel).onMapRefresh();
    }
}
