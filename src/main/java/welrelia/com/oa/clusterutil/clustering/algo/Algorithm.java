/*
 * Defines a clustering strategy that keeps a set of items through add, remove and clear calls and
 * groups them into clusters for a given zoom level.
 */
package welrelia.com.oa.clusterutil.clustering.algo;

import java.util.Collection;
import java.util.Set;

import welrelia.com.oa.clusterutil.clustering.Cluster;
import welrelia.com.oa.clusterutil.clustering.ClusterItem;

public interface Algorithm<T extends ClusterItem> {


    void addItem(T item);


    void addItems(Collection<T> items);


    void clearItems();


    void removeItem(T item);


    Set<? extends Cluster<T>> getClusters(double zoom);


    Collection<T> getItems();
}
