/*
 * Walks the user through a province, city and region picker, showing one RecyclerView per level at
 * a time. After each tap the choice is stored, a breadcrumb TextView is shown, and the presenter
 * is asked for the children of the chosen id. The shared status field records which level is
 * loading, and districtListSuccess uses it to choose which adapter receives the reply. With the
 * isSecondary extra set, picking a city ends the flow; otherwise picking a region does. Names and
 * coordinates go back to the caller through setResult under the public key constants.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IChooseLocationA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.ChooseLocationListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.DistrictBean;
import com.alranor.alranor.mvp.DistrictList.DistrictListPresenter;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

@BindPresenters(DistrictListPresenter.class)
public class ChooseLocationActivity extends BaseMActivity {

  public static final String PROVINCE = "province";
  public static final String CITY = "city";
  public static final String REGION = "region";
  public static final String LAT = "lat";
  public static final String LNG = "lng";
  public static final String ADDRESS = "address";
  public static final String IS_SECONDARY = "isSecondary";

  @BindPresenter
  DistrictListPresenter districtListPresenter;

  TextView tvProvinceAcl;
  TextView tvCityAcl;
  RecyclerView rvProvinceAcl;
  RecyclerView rvCityAcl;
  RecyclerView rvRegionAcl;

  /**
   * Holds 0 for the province level, 1 for city and 2 for region. It is set before each request so
   * districtListSuccess fills the matching adapter.
   */
  private int status;

  private String province;
  private String city;
  private String region;
  private String lat;
  private String lng;
  /**
   * provinceId and cityId are the parent ids passed to districtList when the next level is loaded.
   */
  private int provinceId;
  private int cityId;

  private boolean isSecondary;

  private LinearLayoutManager provinceManager;
  private LinearLayoutManager cityManager;
  private LinearLayoutManager regionManager;

  private ChooseLocationListAdapter provinceListAdapter;
  private ChooseLocationListAdapter cityListAdapter;
  private ChooseLocationListAdapter regionListAdapter;

  /**
   * The caller should match LOCATION_CODE in its result callback and read the extras by the key
   * constants declared above.
   */
  public static void choose(Activity activity, boolean isSecondary) {
    Intent intent = new Intent(activity, ChooseLocationActivity.class);
    intent.putExtra(IS_SECONDARY, isSecondary);
    activity.startActivityForResult(intent, LOCATION_CODE);
  }

  public static final int LOCATION_CODE = 0x11;

  @Override
  protected void initView() {
    provinceManager = new LinearLayoutManager(mActivity);
    rvProvinceAcl.setLayoutManager(provinceManager);
    provinceListAdapter = new ChooseLocationListAdapter(mActivity);
    rvProvinceAcl.setAdapter(provinceListAdapter);

    cityManager = new LinearLayoutManager(mActivity);
    rvCityAcl.setLayoutManager(cityManager);
    cityListAdapter = new ChooseLocationListAdapter(mActivity);
    rvCityAcl.setAdapter(cityListAdapter);

    regionManager = new LinearLayoutManager(mActivity);
    rvRegionAcl.setLayoutManager(regionManager);
    regionListAdapter = new ChooseLocationListAdapter(mActivity);
    rvRegionAcl.setAdapter(regionListAdapter);

    // Only the province list starts visible; the breadcrumbs and deeper lists appear as the user
    // descends.
    tvProvinceAcl.setVisibility(View.GONE);
    tvCityAcl.setVisibility(View.GONE);
    rvCityAcl.setVisibility(View.GONE);
    rvRegionAcl.setVisibility(View.GONE);
  }

  @Override
  protected void initData() {
    // A missing extra defaults to false, which gives the full three-level flow.
    isSecondary = mBundle.getBoolean(IS_SECONDARY, false);
    if (isSecondary) {
      provinceListAdapter.setShowFull(false);
      cityListAdapter.setShowFull(false);
      regionListAdapter.setShowFull(false);
    }
    // Position indexes the adapter's current data, which is the list loaded for this level.
    provinceListAdapter.setOnItemClickListener((view, position) -> {
      provinceId = provinceListAdapter.getItem(position).getId();
      province = provinceListAdapter.getItem(position).getFullName();
      tvProvinceAcl.setText(province);
      tvProvinceAcl.setVisibility(View.VISIBLE);
      getCity();
    });
    cityListAdapter.setOnItemClickListener((view, position) -> {
      cityId = cityListAdapter.getItem(position).getId();
      city = cityListAdapter.getItem(position).getFullName();
      if (isSecondary) {
        lat = cityListAdapter.getItem(position).getLat();
        lng = cityListAdapter.getItem(position).getLng();
        // In the two-level flow, region is set to an empty string so the result carries an empty
        // region rather than a value left over from earlier.
        region = "";
        MvpLog.i("二级选择结果 " + province + city + "(" + lat + "," + lng + ")");
        returnLocation();
      } else {
        tvCityAcl.setText(city);
        tvCityAcl.setVisibility(View.VISIBLE);
        getRegion();
      }
    });
    regionListAdapter.setOnItemClickListener((view, position) -> {
      region = regionListAdapter.getItem(position).getFullName();
      lat = regionListAdapter.getItem(position).getLat();
      lng = regionListAdapter.getItem(position).getLng();
      MvpLog.i("三级选择结果 " + province + city + region + "(" + lat + "," + lng + ")");
      returnLocation();
    });
    // Runs after the click listeners are set, so the first list to arrive can already be tapped.
    getProvince();
  }

  private void getProvince() {
    status = 0;
    tvProvinceAcl.setVisibility(View.GONE);
    tvCityAcl.setVisibility(View.GONE);
    rvCityAcl.setVisibility(View.GONE);
    rvRegionAcl.setVisibility(View.GONE);
    // Each level resets its scroll to the top, so returning to a level does not leave it at the
    // old offset.
    provinceManager.scrollToPosition(0);
    rvProvinceAcl.setVisibility(View.VISIBLE);
    // Provinces are fetched only while the adapter is empty, so jumping back through the
    // breadcrumb reuses the list already loaded. City and region lists are always refetched
    // because their parent can change.
    if (provinceListAdapter.getItemCount() == 0) {
      showLoading();
      // status is 0 here, and 0 is passed as the parent id for the top-level request.
      districtListPresenter.districtList(0);
    }
  }

  private void getCity() {
    status = 1;
    // Hiding the city breadcrumb stops a stale city from showing after the province changes. The
    // province breadcrumb stays visible so the user can go back.
    tvCityAcl.setVisibility(View.GONE);
    rvRegionAcl.setVisibility(View.GONE);
    rvProvinceAcl.setVisibility(View.GONE);
    cityManager.scrollToPosition(0);
    rvCityAcl.setVisibility(View.VISIBLE);
    // Each showLoading is matched by dismissLoading in districtListSuccess.
    showLoading();
    // For example, tapping a province with id 5 sets status to 1 and requests districtList(5), and
    // the reply goes into cityListAdapter.
    districtListPresenter.districtList(provinceId);
  }

  private void getRegion() {
    status = 2;
    // Both breadcrumbs stay visible at the region level, so the user can jump back to either
    // province or city.
    rvCityAcl.setVisibility(View.GONE);
    rvProvinceAcl.setVisibility(View.GONE);
    regionManager.scrollToPosition(0);
    rvRegionAcl.setVisibility(View.VISIBLE);
    showLoading();
    districtListPresenter.districtList(cityId);
  }

  /**
   * Sends whatever the fields hold at call time; lat and lng come from the city in the two-level
   * flow and from the region otherwise.
   */
  private void returnLocation() {
    Intent intent = new Intent();
    intent.putExtra(PROVINCE, province);
    intent.putExtra(CITY, city);
    intent.putExtra(REGION, region);
    intent.putExtra(LAT, lat);
    intent.putExtra(LNG, lng);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Called by the view binding for the close icon and the two breadcrumbs. A breadcrumb returns to
   * that level: the city breadcrumb reloads cities for the stored provinceId.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      default:
        break;
      case R.id.iv_close_acl:
        finish();
        break;
      case R.id.tv_province_acl:
        getProvince();
        break;
      case R.id.tv_city_acl:
        getCity();
        break;
    }
  }

  @Override
  protected BaseView getMvpView() {
    return new IChooseLocationA(this) {
      @Override
      public void districtListSuccess(List<DistrictBean> data) {
        ChooseLocationActivity.this.dismissLoading();
        // The reply is routed by the status at arrival time, not by the parent id it was requested
        // for.
        switch (status) {
          default:
            break;
          case 0:
            provinceListAdapter.setData(data);
            break;
          case 1:
            cityListAdapter.setData(data);
            break;
          case 2:
            regionListAdapter.setData(data);
            break;
        }
      }
    };
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_location;
  }
}
