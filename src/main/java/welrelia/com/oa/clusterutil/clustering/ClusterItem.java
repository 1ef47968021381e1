/*
 * Defines a map item by its LatLng position and the bitmap drawn for it.
 */
package welrelia.com.oa.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();
    BitmapDescriptor getBitmapDescriptor();
}
