/*
 * Draws map markers for one of two item types chosen by kind: delivery variant items get one fixed
 * image, and terminal point items get a partner image that changes when the item is selected. Each
 * item's image is set into the single inflated markerView, which init handed to iconFactory. The
 * result of iconFactory.n(), wrapped by l3.b.x, then becomes the marker's d_2. f lets a group draw
 * as a cluster only when the map is zoomed out and the group is large enough.
 */
package delivery2

import app.crash.j
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.factory.i_2
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.PartnerType

class PickupPointClusterRenderer(
    context: Context,
    b1: n5.b,
    clusterManager: m4.j,
    val kind: Int
) : i_2(context, b1, clusterManager) {
    val iconFactory = j(context)
    val markerView: View?
    val zoomThreshold = 16f
    var currentZoom = 16f

    init {
        val j3 = j(context)
        val inflater = context.getSystemService("layout_inflater") as LayoutInflater
        val root = inflater.inflate(R.layout.map_cluster, null, false)
        // markerView is inflated once and shared, so each e call overwrites the same ImageView
        // before calling iconFactory.n().
        markerView = inflater.inflate(R.layout.map_marker_item, null, false)
        j3.q(root)
        iconFactory.q(markerView)
        iconFactory.p(null)
        j3.p(null)
    }

    override fun b(i: Int): Int {
        // Returns the same color whatever i is.
        return Color.parseColor("#E35757")
    }

    // Kind 0 renders delivery variants, any other kind renders terminal points
    override fun e(item: m4.b, markerOptions: o2.i_2) {
        if (kind == 0) {
            // The cast throws ClassCastException if a kind 0 renderer gets any other item type.
            item as DeliveryVariantClusterItem
            val marker = markerView?.findViewById<ImageView>(R.id.marker)
            if (marker != null) {
                marker.setImageResource(R.drawable.ic_map_marker)
            }
            markerOptions.d_2 = l3.b.x(iconFactory.n())
        } else {
            val terminalPointClusterItem = item as TerminalPointClusterItem
            val icon = when (terminalPointClusterItem.pickupPoint?.partner) {
                PartnerType.MKB -> {
                    if (terminalPointClusterItem.selected) {
                        R.drawable.ic_mkb_bank_selected
                    } else {
                        R.drawable.ic_mkb_bank
                    }
                }
                PartnerType.ELN -> {
                    if (terminalPointClusterItem.selected) {
                        R.drawable.ic_eln_selected
                    } else {
                        R.drawable.ic_eln
                    }
                }
                else -> null
            }

            // A null pickup point, or any partner other than MKB or ELN, yields no icon, and
            // markerOptions.d_2 is left untouched.
            if (icon != null) {
                val markerView = markerView?.findViewById<ImageView>(R.id.marker)
                if (markerView != null) {
                    markerView.setImageResource(icon)
                }
                markerOptions.d_2 = l3.b.x(iconFactory.n())
            }
        }
    }

    override fun f(cluster: m4.a_2): Boolean {
        // Both conditions are needed: at zoom 15 a group of 4 clusters, but at zoom 16, or with
        // only 3 items, it does not.
        return currentZoom < zoomThreshold && cluster.size >= 4
    }
}
