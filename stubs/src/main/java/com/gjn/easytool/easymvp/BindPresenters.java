// Stand-in for the com.gjn.easytool MVP library (not served by any registry): presenters a screen creates.
package com.gjn.easytool.easymvp;

import com.gjn.easytool.easymvp.base.BasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindPresenters {
    Class<? extends BasePresenter>[] value();
}
