// Stand-in for the com.gjn.easytool MVP library (not served by any registry): field that receives a created presenter.
package com.gjn.easytool.easymvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindPresenter {
}
