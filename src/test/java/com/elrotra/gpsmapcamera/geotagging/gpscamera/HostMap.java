package com.elrotra.gpsmapcamera.geotagging.gpscamera;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Proxy;

/**
 * The map a user drags, as the Google map's own renderer would report it (the host has no Play services, so the
 * real map never becomes ready): a GoogleMap whose camera rests where the test puts it and that keeps the type it
 * is set to; all else does nothing.
 */
public final class HostMap {

    public LatLng target = new LatLng(0, 0);

    /** The type the app last set. */
    public int mapType = -1;

    public final GoogleMap map = new GoogleMap((IGoogleMapDelegate) renderer(IGoogleMapDelegate.class, this));

    public HostMap() {
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) renderer(ICameraUpdateFactoryDelegate.class, this));
    }

    private static Object renderer(Class<?> type, HostMap host) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getCameraPosition":
                    return CameraPosition.fromLatLngZoom(host.target, 16f);
                case "setMapType":
                    host.mapType = (Integer) args[0];
                    return null;
                case "getUiSettings":
                    return renderer(IUiSettingsDelegate.class, host);
                default:
                    break;
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            }
            if (r == int.class) {
                return 0;
            }
            if (r == float.class) {
                return 0f;
            }
            // a camera update stands for itself
            return type == ICameraUpdateFactoryDelegate.class ? ObjectWrapper.wrap(args) : null;
        });
    }
}
