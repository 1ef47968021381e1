/*
 * Shows a map with a marker at the latest location of each tracked entity that the trace service
 * reports as active since five minutes before this activity was created. initData binds the map
 * view, sets it up through the MapUtil singleton and then calls init. init sends one entity-list
 * query built from the tag, activeTime, coordinate type and paging fields, and entityListener adds
 * one marker per returned entity to the map.
 */
package welrelia.com.oa.ui.Fragment.activity.trajectory;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.LatestLocation;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.BaiDuMap;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.MapUtil;
import welrelia.com.oa.utils.ShowToast;

public class RealTimeActivity extends BaseActivity {
    private static String TAG = "RealTimeActivity";


    private MapView mapView;
    private BaiduMap map;
    private MapUtil mapUtil;
    private List<String> entities = new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.activity_real_time;
    }

    @Override
    protected void initData() throws ParseException {
        setTitleText("实时定位");

        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapView = (MapView) findViewById(R.id.real_map);
        map = mapView.getMap();

        // MapUtil is a shared singleton that is attached to this map view and centered before the
        // query runs, so the markers land on a map that is already set up.
        mapUtil = MapUtil.getInstance();
        mapUtil.init(mapView);
        MyApplication myApplication = new MyApplication();
        mapUtil.setCenter(myApplication);
        init();
    }

    int tag = 5;
    /**
     * Seconds, not milliseconds: the current time divided by 1000, minus 300, is five minutes
     * earlier. It is fixed when the activity object is constructed and passed as the filter's
     * active time.
     */
    long activeTime = System.currentTimeMillis() / 1000 - 300;
    /**
     * Results are asked for in bd09ll coordinates, which MapUtil.convertTrace2Map then turns into
     * map positions.
     */
    CoordType coordTypeOutput = CoordType.bd09ll;
    /**
     * Only one request is made for page 1 with up to 100 entities, so any entities past the first
     * hundred are not shown.
     */
    int pageIndex = 1;
    int pageSize = 100;

    private void init() {
        /**
         * 过滤条件类
         */
        FilterCondition filterCondition = new FilterCondition();
        filterCondition.setActiveTime(activeTime);
        // A new trace client is created for each query, using the application context.
        LBSTraceClient mTraceClient = new LBSTraceClient(getApplicationContext());
        EntityListRequest request = new EntityListRequest(tag, BaiDuMap.getTraceServiceId(), filterCondition, coordTypeOutput, pageIndex, pageSize);
        mTraceClient.queryEntityList(request, entityListener);

    }

    OnEntityListener entityListener = new OnEntityListener() {
        @Override
        public void onEntityListCallback(EntityListResponse response) {
            // A nonzero status means the query failed; it is ignored silently and the map is left
            // without markers.
            if (response.getStatus() != 0) {
                return;
            }
            // This local list, not the entities field, is what the loop iterates.
            List<EntityInfo> entities = response.getEntities();
            if (entities.size() > 0) {
                for (int i = 0; i < entities.size(); i++) {
                    entities.get(i).getEntityDesc();

                    ShowToast.show(RealTimeActivity.this,""+entities.size());
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_arrow);
                    LatestLocation latestLocation =entities.get(i).getLatestLocation();

                    LatLng point = latestLocation.getLocation();
                    // Each marker is placed at the converted latest location with the arrow icon,
                    // drawn at z-index 9 and draggable.
                    OverlayOptions option = new MarkerOptions()
                            .position(MapUtil.convertTrace2Map(point))
                            .icon(bitmap).zIndex(9).draggable(true);
                    map.addOverlay(option);
                    // Every marker gets its own descriptor, which is recycled right after the
                    // overlay is added.
                    bitmap.recycle();

                }

            }
        }
    };

}
