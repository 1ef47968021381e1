/*
 * Describes a group of items by one map position, a count and the items themselves.
 */
package welrelia.com.oa.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    int getSize();

    Collection<T> getItems();
}
