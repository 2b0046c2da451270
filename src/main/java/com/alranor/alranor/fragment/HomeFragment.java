/*
 * Builds the home screen: a four-column category menu, an ad banner, a city label and a
 * seller/buyer tab pager. The menu is filled from Constants.CATEGORY_LIST. The banner first shows
 * one built-in entry, and adListSuccess replaces it once adPresenter.adList() returns. An RxBus
 * subscription refreshes the city label and asks the goods, demand and dynamic lists to reload
 * when code 65554 arrives. Banner autoplay is started and stopped from onResume, onStop and
 * setUserVisibleHint. initView must run before initData, because initData uses the adapter that
 * initView creates.
 */
package com.alranor.alranor.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IHomeF;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.HomeMenuAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.mvp.Ad.AdPresenter;
import com.alranor.alranor.net.response.AdListResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.ui.ChooseLocationActivity;
import com.alranor.alranor.ui.MarketActivity;
import com.alranor.alranor.ui.SearchGoodsActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.TabScrollBarUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.widget.TabScrollBar;
import com.gjn.bannerlibrary.Banner;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@BindPresenters(AdPresenter.class)
public class HomeFragment extends BaseMFragment {

  @BindPresenter AdPresenter adPresenter;

  /**
   * Package-private so HomeFragment_ViewBinding can assign these fields and null them again in
   * unbind. After unbind they are null, which is why updateSelect and the banner lifecycle methods
   * check for null first.
   */
  TextView tvLocationFh;
  ImageView ivDownFh;
  RecyclerView rvMenuFh;
  Banner bannerFu;
  TabLayout tlFh;
  AppBarLayout albFh;
  ViewPager vpFh;

  private TabScrollBar tabScrollBar;
  private HomeMenuAdapter homeMenuAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  protected void rxinit() {
    // The Disposable is added to compositeDisposable in onSubscribe so this subscription is
    // disposed together with the fragment's others and does not outlive it.
    RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
      @Override public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
      }

      @Override public void onNext(RxMsg value) {
        // selected city changed
        if (value.code == 65554) {
          updateSelect();
          // Each reload request passes this fragment's class as the sender.
          RxBusUtils.updateGoodsList(getClass());
          RxBusUtils.updateDemandList(getClass());
          RxBusUtils.updateDynamicList(getClass());
        }
      }
    });
  }

  @Override protected void initView() {
    // Four menu items per row.
    rvMenuFh.setLayoutManager(new GridLayoutManager(mActivity, 4));
    homeMenuAdapter = new HomeMenuAdapter(mActivity);
    rvMenuFh.setAdapter(homeMenuAdapter);
  }

  @Override protected void initData() {
    initMenu();
    initBanner();

    // FastClickUtil drops a rapid second tap so only one screen opens. Items whose type equals
    // "url" open their url with the item name as title; every other type opens MarketActivity
    // filtered by that name.
    homeMenuAdapter.setOnItemClickListener((view, position) -> {
      if (FastClickUtil.isFastClick()) return;

      ProductCategoryRootResponse.DataBean bean = homeMenuAdapter.getItem(position);
      if (bean.getType().equals("url")) {
        openUrl(bean.getUrl(), bean.getName());
      } else {
        MarketActivity.select(mActivity, bean.getName());
      }
    });
  }

  private void initMenu() {
    // The menu comes from a fixed list in Constants, not from a network request.
    homeMenuAdapter.setData(Constants.CATEGORY_LIST);
  }

  private void initBanner() {
    // One hard-coded entry is shown at once so the banner is not empty while the ad request is
    // pending.
    List<AdListResponse.DataBean> banners = new ArrayList<>();
    AdListResponse.DataBean bean1 = new AdListResponse.DataBean();
    bean1.setImage("http://cdn.example/upload/image/20201/1578561819394.png");
    bean1.setPath("http://www.travel.example/");
    bean1.setTitle("示例出行");
    banners.add(bean1);
    // The image loader and the click handler both cast each banner item to
    // AdListResponse.DataBean, so every list passed to updataView must hold that type. Images are
    // loaded rounded through GlideUtils.
    bannerFu.setImageLoader((context, banner, imageView) -> GlideUtils.imageRound(context, imageView, ((AdListResponse.DataBean) banner).getImage()))
        .setOnItemClickListener((view1, position, dataBean) -> {
          if (FastClickUtil.isFastClick()) return;

          AdListResponse.DataBean bean = (AdListResponse.DataBean) dataBean;
          openUrl(bean.getPath(), bean.getTitle());
        })
        .setLoop(true)
        .updataView(banners);
    // The request is sent after the banner is configured, so adListSuccess always finds a ready
    // banner to update.
    adPresenter.adList();
  }

  /**
   * Builds the two tabs and shows the current city. updateSelect is also rerun by the RxBus
   * handler when the city changes.
   */
  @Override protected void lazyData() {
    initTab();
    updateSelect();
  }

  /**
   * Reads Constants.SELECT_CITY at call time and sets it through post, so the change runs on the
   * view's message queue. When the views have been unbound it does nothing.
   */
  private void updateSelect() {
    if (tvLocationFh != null) {
      tvLocationFh.post(() -> tvLocationFh.setText(Constants.SELECT_CITY));
    }
  }

  /**
   * Both tabs get their fragment from create("-2"), and the list order, seller then buyer, sets
   * the tab order. The bar is styled by TabScrollBarUtils before create() is called.
   */
  private void initTab() {
    List<TabScrollBar.BarTab> list = new ArrayList<>();
    TabScrollBar.BarTab tab1 = new TabScrollBar.BarTab();
    tab1.setTitle(getString(R.string.seller));
    tab1.setFragment(SellerFragment.create("-2"));
    list.add(tab1);

    TabScrollBar.BarTab tab2 = new TabScrollBar.BarTab();
    tab2.setTitle(getString(R.string.buyer));
    tab2.setFragment(BuyerFragment.create("-2"));
    list.add(tab2);

    tabScrollBar = new TabScrollBar(this, vpFh, tlFh, list);
    TabScrollBarUtils.initTabBar(tabScrollBar, mActivity);
    tabScrollBar.create();
  }

  private boolean checkLogin() {
    return Utils.checkLogin(this);
  }

  /**
   * Autoplay follows both the lifecycle and pager visibility. Resume and a visible hint start it;
   * stop and a hidden hint halt it.
   */
  @Override public void onResume() {
    super.onResume();
    if (bannerFu != null) bannerFu.start();
  }

  @Override public void onStop() {
    super.onStop();
    if (bannerFu != null) bannerFu.stop();
  }

  /**
   * The null check matters here because a visibility hint can arrive while no view is bound.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (bannerFu != null) {
      if (isVisibleToUser) bannerFu.start();
      else bannerFu.stop();
    }
  }

  /**
   * Called by HomeFragment_ViewBinding for the search text and the location icon. Search always
   * opens SearchGoodsActivity. Location opens ChooseLocationActivity with true only when
   * checkLogin() returns true.
   */
  public void onClick(View view) {
    if (FastClickUtil.isFastClick()) return;

    switch (view.getId()) {
      case R.id.tv_search_fh:
        showNext(SearchGoodsActivity.class);
        break;
      case R.id.iv_location_fh:
        if (checkLogin()) {
          ChooseLocationActivity.choose(mActivity,true);
        }
        break;
    }
  }

  /**
   * Only adListSuccess is overridden. It swaps the banner content for the fetched list, dropping
   * the built-in entry from initBanner.
   */
  @Override protected BaseView getMvpView() {
    return new IHomeF(this) {
      @Override
      public void adListSuccess(List<AdListResponse.DataBean> data) {
        bannerFu.updataView(data);
      }
    };
  }
}
