// Stand-in for the com.gjn.easytool MVP library (not served by any registry): presenter that makes its model from
// its second type argument and holds the view between onAttach and onDetach.
package com.gjn.easytool.easymvp.base;

import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BasePresenter<V extends IMvpView, M extends BaseModel<V>> {
    private V mvpView;
    private M model;

    public BasePresenter() {
        model = createModel();
        if (model != null) model.setPresenter(this);
    }

    @SuppressWarnings("unchecked")
    private M createModel() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BasePresenter.class) c = c.getSuperclass();
        if (c == null || !(c.getGenericSuperclass() instanceof ParameterizedType)) return null;
        Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[1];
        if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getRawType();
        return t instanceof Class ? (M) PresenterBinder.create((Class<?>) t) : null;
    }

    public void onAttach(V view) {
        this.mvpView = view;
    }

    public void onDetach() {
        this.mvpView = null;
    }

    public boolean isAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public M getModel() {
        return model;
    }
}
