// Stand-in for the com.gjn.easytool MVP library (not served by any registry): creates the presenters named by
// @BindPresenters, puts them into @BindPresenter fields and attaches them to the screen's view.
package com.gjn.easytool.easymvp.base;

import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

final class PresenterBinder {
    private PresenterBinder() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<BasePresenter> bind(Object target, Class<?> stop, IMvpView view) {
        List<BasePresenter> presenters = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != stop; c = c.getSuperclass()) {
            BindPresenters bp = c.getAnnotation(BindPresenters.class);
            if (bp == null) continue;
            for (Class<? extends BasePresenter> pc : bp.value()) {
                if (find(presenters, pc) == null) presenters.add(create(pc));
            }
        }
        for (Class<?> c = target.getClass(); c != null && c != stop; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.isAnnotationPresent(BindPresenter.class)) continue;
                BasePresenter p = find(presenters, f.getType());
                if (p == null) {
                    p = create((Class<? extends BasePresenter>) f.getType());
                    presenters.add(p);
                }
                try {
                    f.setAccessible(true);
                    f.set(target, p);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot set " + f, e);
                }
            }
        }
        for (BasePresenter p : presenters) p.onAttach(view);
        return presenters;
    }

    @SuppressWarnings("rawtypes")
    static void unbind(List<BasePresenter> presenters) {
        if (presenters == null) return;
        for (BasePresenter p : presenters) p.onDetach();
        presenters.clear();
    }

    @SuppressWarnings("rawtypes")
    private static BasePresenter find(List<BasePresenter> presenters, Class<?> type) {
        for (BasePresenter p : presenters) if (type.isInstance(p)) return p;
        return null;
    }

    // A new instance from the type's no-argument constructor, private or not (presenters and models).
    static <T> T create(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }
}
