/*
 * Connects ChoosePhotoActivity's view fields and click handling to its layout through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and stores the typed
 * ones in the activity's fields. It routes clicks on the title, confirm button, back icon and
 * camera item to the activity's onClick through debounced listeners, and unbind() undoes all of
 * it.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class ChoosePhotoActivity_ViewBinding implements Unbinder {
    private ChoosePhotoActivity target;

    private View tvTitleAcpView;
    private View ivBackAcpView;
    private View btnAcpView;
    private View tvCameraAcpView;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's layout is set.
     */
    public ChoosePhotoActivity_ViewBinding(ChoosePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredView throws when an id is missing from the layout, and the description
     * string names the field or method in the message. The clickable views are kept here so unbind
     * can detach their listeners.
     */
    public ChoosePhotoActivity_ViewBinding(final ChoosePhotoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title_acp, "field 'tvTitleAcp' and method 'onClick'");
        target.tvTitleAcp = Utils.castView(view, R.id.tv_title_acp, "field 'tvTitleAcp'", TextView.class);
        tvTitleAcpView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvAllAcp = Utils.findRequiredViewAsType(source, R.id.rv_all_acp, "field 'rvAllAcp'", RecyclerView.class);
        target.rvChooseAcp = Utils.findRequiredViewAsType(source, R.id.rv_choose_acp, "field 'rvChooseAcp'", RecyclerView.class);
        target.rvMenuAcp = Utils.findRequiredViewAsType(source, R.id.rv_menu_acp, "field 'rvMenuAcp'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_acp, "field 'btnAcp' and method 'onClick'");
        target.btnAcp = Utils.castView(view, R.id.btn_acp, "field 'btnAcp'", Button.class);
        btnAcpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon and camera item are bound for clicks only and have no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back_acp, "method 'onClick'");
        ivBackAcpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera_acp, "method 'onClick'");
        tvCameraAcpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Can run only once: a second call throws IllegalStateException because target is already
     * null. Afterwards the activity's view fields are null and all four click listeners are
     * removed.
     */
    @Override
    public void unbind() {
        ChoosePhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleAcp = null;
        target.rvAllAcp = null;
        target.rvChooseAcp = null;
        target.rvMenuAcp = null;
        target.btnAcp = null;

        tvTitleAcpView.setOnClickListener(null);
        tvTitleAcpView = null;
        btnAcpView.setOnClickListener(null);
        btnAcpView = null;
        ivBackAcpView.setOnClickListener(null);
        ivBackAcpView = null;
        tvCameraAcpView.setOnClickListener(null);
        tvCameraAcpView = null;
    }
}
