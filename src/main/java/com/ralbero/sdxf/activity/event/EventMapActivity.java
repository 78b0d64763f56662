/*
 * Shows one event's location on an AMap map and offers navigation to it in an external map app.
 * initVariables parses the "position" extra into eventLatLng. initViews creates the map, centres
 * it at zoom 14 and places a single marker there. The title bar's right button opens a context
 * menu whose two items launch Baidu Map or AMap through URI intents, provided that app is
 * installed. The activity forwards its lifecycle callbacks to the MapView.
 */
package com.ralbero.sdxf.activity.event;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.SystemUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.ui.SearchLayout;

import java.net.URISyntaxException;

public class EventMapActivity extends AppBaseActivity {

    private TitleBar titleBar;
    private SearchLayout searchLayout;
    private MapView mMapView = null;
    private AMap aMap;
    private ProgressDialog progDialog = null;// 进度框
    private LatLng eventLatLng;
    private Marker marker;

    private String eventPosition;
    /**
     * Menu ids used when building the context menu and matched again in onContextItemSelected;
     * strArray holds their labels in the same order.
     */
    private final static int ITEM1 = Menu.FIRST;
    private final static int ITEM2 = Menu.FIRST + 1;
    private String[] strArray = new String[]{"使用百度地图导航", "使用高德地图导航"};

    @Override
    protected void initVariables() {
        // The "position" extra is "longitude,latitude". When it is missing or empty, eventLatLng
        // stays null and initViews then skips the camera and marker.
        String data = getIntent().getStringExtra("position");
        if (data != null && data.length() > 0) {
            eventPosition = data;
            eventLatLng = StringToLatLng(eventPosition);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_map);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("活动地址");
        titleBar.setRightText("导航");
        // The right button only opens the context menu. The activity registers itself as the
        // menu's creator on the next statement, so onCreateContextMenu builds the entries.
        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBar.showContextMenu();
            }
        });
        titleBar.setOnCreateContextMenuListener(this);
        searchLayout = (SearchLayout) findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.GONE);
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        // init needs the MapView created above, and it must run before the camera move and the
        // marker, both of which use aMap.
        init();
        if (eventLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(eventLatLng, 14, 0f, 0f)));
            addMyMarker(eventLatLng);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 添加定位marker
     * @param latLng
     */
    private void addMyMarker(LatLng latLng) {
        // Clearing first removes any earlier overlays, so only one marker stays on the map. The
        // marker is added without a position and then placed by setPosition.
        if (aMap != null) {
            aMap.clear();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.activity_selected_blue_location_icon)));
        marker = aMap.addMarker(markerOption);
        marker.setPosition(latLng);
    }

    /**
     * 同步地图生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Fetches the map only once. progDialog is created here, and dismissDialog's null check
        // covers calls made before init.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        progDialog = new ProgressDialog(this);
    }

    /**
     * 显示进度框
     */
    public void showDialog() {
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在获取地址");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    public void dismissDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("导航选择");
        menu.add(0, ITEM1, 0, strArray[0]);
        menu.add(0, ITEM2, 0, strArray[1]);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Without a parsed location there is nothing to navigate to, but returning true still
        // marks the selection as handled.
        if (eventLatLng == null) {
            return true;
        }
        switch (item.getItemId()) {
            case ITEM1:
                openBaiDuMap(eventLatLng);
                break;
            case ITEM2:
                openGaoDeMap(eventLatLng);
                break;
            default:
                break;
        }
        return true;
    }

    private void openBaiDuMap(LatLng latLng) {
        Intent intent = null;
        try {
            // The part between #Intent; and end names the scheme and target package, so parseUri
            // builds an intent aimed at that package. The location value lists latitude first,
            // then longitude.
            intent = Intent.parseUri("intent://map/marker?location=" + latLng.latitude + "," + latLng.longitude
                    + "&title=时代先锋&content=时代先锋活动&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
            // The intent is launched only if the package is reported as installed; otherwise a
            // toast is shown. A URI syntax error is only printed, and nothing opens.
            if (SystemUtils.isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent);
            } else {
                toast("没有安装百度地图客户端");
            }
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        }
    }

    private void openGaoDeMap(LatLng latLng) {
        Intent intent = null;
        try {
            // Here latitude and longitude go in separate lat and lon parameters, unlike the single
            // combined location value used for Baidu.
            intent = Intent.parseUri("androidamap://navi?sourceApplication=时代先锋" + "&poiname=时代先锋活动" + "&lat=" + latLng.latitude
                    + "&lon=" + latLng.longitude + "&dev=0&style=1", 0);
            if (SystemUtils.isInstallByread("com.autonavi.minimap")) {
                startActivity(intent);
            } else {
                toast("没有安装高德地图客户端");
            }
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * String转Latlng
     * @param position
     * @return
     */
    private LatLng StringToLatLng(String position) {
        // Expects "longitude,latitude": "10.5,20.25" becomes LatLng(20.25, 10.5). Fewer than two
        // parts throw ArrayIndexOutOfBoundsException and a non-number throws
        // NumberFormatException; neither is caught here or in initVariables.
        String[] latLngStrings = position.split(",");
        return new LatLng(Double.valueOf(latLngStrings[1]), Double.valueOf(latLngStrings[0]));
    }
}
