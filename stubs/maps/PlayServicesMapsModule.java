// Stand-in for the Google Play services maps module: the map renderer that the Maps SDK (play-services-maps) loads
// from the Play services app on a device, which Robolectric lacks. The real Maps SDK and android-maps-utils run on
// it: a map keeps its camera and markers in memory, projects with Web Mercator on a 1080x720 screen, reports the
// camera at rest after it is ready and after each move, and its view shows each visible marker as one line of text
// (its title, or "lat, lon"). Tests and the start call PlayServicesMapsModule.install().
package stubs.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

public final class PlayServicesMapsModule {

    private static final int WIDTH = 1080, HEIGHT = 720;

    private PlayServicesMapsModule() {
    }

    /** Hands the Maps SDK this module as the one it loaded (the SDK keeps the module's creator in internal.zzcc). */
    public static void install() {
        try {
            Class<?> loader = Class.forName("com.google.android.gms.maps.internal.zzcc");
            for (Field field : loader.getDeclaredFields()) {
                if (field.getType().isInterface()) {
                    field.setAccessible(true);
                    field.set(null, proxy(field.getType(), PlayServicesMapsModule::creator));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("play-services-maps changed: " + e, e);
        }
    }

    /** The module's entry point: the camera-update factory, the bitmap factory and the map views. */
    private static Object creator(Object self, Method m, Object[] a) {
        Class<?> type = m.getReturnType();
        if (type == ICameraUpdateFactoryDelegate.class) return proxy(type, PlayServicesMapsModule::cameraUpdate);
        if (type == IMapViewDelegate.class) {
            Context context = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
            return proxy(type, new MapView(context)::call);
        }
        if (android.os.IInterface.class.isAssignableFrom(type)) return proxy(type, PlayServicesMapsModule::bitmapDescriptor);
        return none(type);
    }

    /** A camera update: where the camera goes, and to which zoom (null keeps the current one). */
    private static final class Move {
        final LatLng target;
        final Float zoom;

        Move(LatLng target, Float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    private static Object cameraUpdate(Object self, Method m, Object[] a) {
        switch (m.getName()) {
            case "newLatLng": return ObjectWrapper.wrap(new Move((LatLng) a[0], null));
            case "newLatLngZoom": return ObjectWrapper.wrap(new Move((LatLng) a[0], (Float) a[1]));
            case "newCameraPosition":
                CameraPosition p = (CameraPosition) a[0];
                return ObjectWrapper.wrap(new Move(p.target, p.zoom));
            default: return none(m.getReturnType());
        }
    }

    /** Marker icons: the renderer draws none, so a descriptor only names what it was made from. */
    private static Object bitmapDescriptor(Object self, Method m, Object[] a) {
        if (m.getReturnType() == IObjectWrapper.class) return ObjectWrapper.wrap(a == null ? m.getName() : a[0]);
        return none(m.getReturnType());
    }

    /** One map view and the map in it. */
    private static final class MapView {
        final LinearLayout view;
        LatLng target = new LatLng(0, 0);
        float zoom = 2f;
        Object idleListener;
        Class<?> idleListenerType;
        final Object map = proxy(IGoogleMapDelegate.class, this::map);
        final Object projection = proxy(IProjectionDelegate.class, this::projection);

        MapView(Context context) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
        }

        Object call(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "getView": return ObjectWrapper.wrap(view);
                case "getMap": return map;
                case "getMapAsync":
                    // A map is ready after its view is laid out; then its camera comes to rest for the first time.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        callSole(m.getParameterTypes()[0], a[0], map);
                        settle();
                    });
                    return null;
                default: return none(m.getReturnType());
            }
        }

        Object map(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "getCameraPosition": return new CameraPosition(target, zoom, 0f, 0f);
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    Move move = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    if (move.target != null) target = move.target;
                    if (move.zoom != null) zoom = move.zoom;
                    settle();
                    return null;
                case "getProjection": return projection;
                case "getUiSettings": return proxy(m.getReturnType(), (s, call, args) -> none(call.getReturnType())); // the controls are not drawn
                case "setOnCameraIdleListener":
                    idleListener = a[0];
                    idleListenerType = m.getParameterTypes()[0];
                    return null;
                case "addMarker": return proxy(m.getReturnType(), new Marker(this, (MarkerOptions) a[0])::call);
                case "clear":
                    view.removeAllViews();
                    return null;
                default: return none(m.getReturnType());
            }
        }

        void settle() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (idleListener != null) callSole(idleListenerType, idleListener);
            });
        }

        /** World pixels (Web Mercator, 256 px tiles) at the current zoom. */
        double[] world(LatLng p) {
            double size = 256 * Math.pow(2, zoom);
            double sin = Math.sin(Math.toRadians(p.latitude));
            return new double[]{(p.longitude + 180) / 360 * size,
                    (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
        }

        Point toScreen(LatLng p) {
            double[] w = world(p), c = world(target);
            return new Point((int) Math.round(w[0] - c[0] + WIDTH / 2.0), (int) Math.round(w[1] - c[1] + HEIGHT / 2.0));
        }

        LatLng fromScreen(double x, double y) {
            double size = 256 * Math.pow(2, zoom);
            double[] c = world(target);
            double wx = c[0] + x - WIDTH / 2.0, wy = c[1] + y - HEIGHT / 2.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
            return new LatLng(lat, wx / size * 360 - 180);
        }

        Object projection(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "toScreenLocation": return ObjectWrapper.wrap(toScreen((LatLng) a[0]));
                case "fromScreenLocation":
                    Point p = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return fromScreen(p.x, p.y);
                case "getVisibleRegion":
                    LatLng nearLeft = fromScreen(0, HEIGHT), nearRight = fromScreen(WIDTH, HEIGHT);
                    LatLng farLeft = fromScreen(0, 0), farRight = fromScreen(WIDTH, 0);
                    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
                default: return none(m.getReturnType());
            }
        }
    }

    /** A marker: its line of text in the map's view (the SDK's marker delegate, version 19.0.0's method names). */
    private static final class Marker {
        final MapView map;
        final TextView line;
        LatLng position;
        String title;
        Object tag;

        Marker(MapView map, MarkerOptions options) {
            this.map = map;
            position = options.getPosition();
            title = options.getTitle();
            line = new TextView(map.view.getContext());
            line.setVisibility(options.isVisible() ? View.VISIBLE : View.GONE);
            map.view.addView(line);
            draw();
        }

        void draw() {
            line.setText(title != null ? title
                    : String.format(Locale.ROOT, "%.4f, %.4f", position.latitude, position.longitude));
        }

        Object call(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "zzj": return position;
                case "zzw":
                    position = (LatLng) a[0];
                    draw();
                    return null;
                case "zzm": return title;
                case "zzA":
                    title = (String) a[0];
                    draw();
                    return null;
                case "zzk": return "m" + System.identityHashCode(this);
                case "zzg": return System.identityHashCode(this);
                case "zzE": return a[0] == self;
                case "zzB":
                    line.setVisibility((Boolean) a[0] ? View.VISIBLE : View.GONE);
                    return null;
                case "zzI": return line.getVisibility() == View.VISIBLE;
                case "zzi": return ObjectWrapper.wrap(tag);
                case "zzz":
                    tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return null;
                case "zzo":
                    map.view.removeView(line);
                    return null;
                default: return none(m.getReturnType());
            }
        }
    }

    // ---------------------------------------------------------------- proxies

    private interface Call {
        Object call(Object self, Method m, Object[] a);
    }

    private static Object proxy(Class<?> type, Call call) {
        InvocationHandler handler = (self, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return self == a[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return type.getSimpleName() + " stand-in";
                }
            }
            if (m.getName().equals("asBinder")) return null;
            return call.call(self, m, a);
        };
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Calls the one method of a callback interface the SDK handed a listener over as. */
    private static void callSole(Class<?> type, Object listener, Object... args) {
        try {
            type.getDeclaredMethods()[0].invoke(listener, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What an unimplemented call answers: nothing, zero or false. */
    private static Object none(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }
}
