/*
 * Lets the user pick several tags from a three-column grid and returns the selection as one
 * string. The grid is filled from one of two string arrays, chosen by the type extra. Tags passed
 * in the more extra, separated by slashes, are preselected. Tapping the item whose tag is "其他"
 * opens a dialog for a free-text tag instead of selecting it. result is refreshed from the adapter
 * after each change and sent back when the title bar's right button is tapped.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.MoreTagAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MoreBean;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseMoreTagActivity extends BaseMActivity {

  public static final String TYPE = "type";
  public static final String MORE = "more";

  public static final String RESULT = "result";

  TitleBar tbAcmt;
  TextView tvAcmt;
  RecyclerView rvAcmt;

  private MoreTagAdapter moreTagAdapter;

  private BaseDialogFragment addTagDialog;

  /**
   * Starts empty, so confirming with nothing selected returns an empty string.
   */
  private String result = "";

  public static final int TAG_CODE = 0x123;

  /**
   * selectStr uses the same slash-separated form that is parsed in initData; the caller should
   * match TAG_CODE and read the RESULT extra.
   */
  public static void choose(Activity activity, int type, String selectStr) {
    Intent intent = new Intent(activity, ChooseMoreTagActivity.class);
    intent.putExtra(TYPE, type);
    intent.putExtra(MORE, selectStr);
    activity.startActivityForResult(intent, TAG_CODE);
  }

  @Override
  protected void initView() {
    rvAcmt.setLayoutManager(new GridLayoutManager(mActivity, 3));
    moreTagAdapter = new MoreTagAdapter(mActivity);
    rvAcmt.setAdapter(moreTagAdapter);
    tbAcmt.setRightOnClickListener(view -> returnData());
  }

  @Override
  protected void initData() {
    // Type 0 loads the hotels array and type 1 the airTickets array; any other value leaves the
    // grid empty and the label unset.
    int type = mBundle.getInt(TYPE, 0);
    String more = mBundle.getString(MORE, "");
    switch (type) {
      default:
        break;
      case 0:
        tvAcmt.setText("提供");
        addList(R.array.hotels);
        break;
      case 1:
        tvAcmt.setText("要求");
        addList(R.array.airTickets);
        break;
    }
    // The grid is filled before this runs, so the adapter has its items when the preselection is
    // applied. For example, "a/b" calls select("a") and then select("b").
    if (!TextUtils.isEmpty(more)) {
      String[] selects = more.split("/");
      for (String select : selects) {
        moreTagAdapter.select(select);
      }
      // Without this sync, confirming straight away would return "" even though tags are
      // preselected.
      updateResult();
    }
    moreTagAdapter.setOnItemClickListener((view, position) -> {
      // The match is on the tag text, so this works at any position in the array.
      if (moreTagAdapter.getItem(position).getTag().equals("其他")) {
        showAddTagDialog();
      } else {
        moreTagAdapter.select(position);
        updateResult();
      }
    });
  }

  private void updateResult() {
    result = moreTagAdapter.getSelectStr();
  }

  private void showAddTagDialog() {
    // The lambdas read the addTagDialog field when a button is pressed, by which time the
    // assignment has finished.
    addTagDialog = EasyDialogFragment.newInstance(R.layout.dialog_add_tag, (holder, fragment) -> {
      EditText et = (EditText) holder.findViewById(R.id.et_tag_dat);
      holder.setIdOnClickListener(R.id.tv_cancel_dat, view -> dismissDialog(addTagDialog));
      holder.setIdOnClickListener(R.id.tv_yes_dat, view -> {
        String tag = Utils.getETtxt(et);
        // Empty input shows a toast and leaves the dialog open so the user can retry.
        if (TextUtils.isEmpty(tag)) {
          showToast(getString(R.string.inputOtherType));
        } else {
          moreTagAdapter.select(tag);
          updateResult();
          dismissDialog(addTagDialog);
        }
      });
    });
    // For example, a 1080-pixel-wide screen gives a dialog 810 pixels wide.
    addTagDialog.setTransparent(true).setWidth(ViewUtils.getScreenWidth(mActivity) * 3 / 4);
    showDialog(addTagDialog);
  }

  private void addList(int arrays) {
    List<MoreBean> list = new ArrayList<>();
    String[] strings = getResources().getStringArray(arrays);
    for (String string : strings) {
      MoreBean moreBean = new MoreBean();
      moreBean.setTag(string);
      list.add(moreBean);
    }
    moreTagAdapter.setData(list);
  }

  /**
   * Returns result as last synced, with RESULT_OK.
   */
  private void returnData() {
    Intent intent = new Intent();
    intent.putExtra(RESULT, result);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_more_tag;
  }
}
