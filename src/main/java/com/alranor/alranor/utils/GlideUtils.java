/*
 * Loads images into ImageViews with Glide; every public helper ends in the four-argument image
 * method, which adds its RequestOptions to the request only when they are not null. imageCircle
 * and imageRound treat a null object or empty string as missing, swap in R.mipmap.default_img, and
 * apply a CircleCrop or GlideRoundTransform to whichever image they load. imageDefault keeps the
 * given object and sets default_img as placeholder and error image instead.
 */
package com.alranor.alranor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alranor.alranor.R;

public class GlideUtils {
    public static void image(Context context, ImageView iv, Object object, RequestOptions requestOptions) {

        // Without options the request runs with Glide's defaults and no transform.
        if (requestOptions == null)
            Glide.with(context).load(object).into(iv);
        else
            Glide.with(context).load(object).apply(requestOptions).into(iv);
    }

    /**
     * 显示图片
     *
     * @param context 上下文
     * @param iv      imageView控件
     * @param object  图片资源（可以是url，也可以是drawable，，比如R.drawable）
     */
    public static void image(Context context, ImageView iv, Object object) {
        image(context, iv, object, null);
    }

    /**
     * 显示圆型图片
     *
     * @param context 上下文
     * @param iv      imageView控件
     * @param object  图片资源（可以是url，也可以是drawable，，比如R.drawable）
     */
    public static void imageCircle(Context context, ImageView iv, Object object) {
        // Only a String can be empty: TextUtils.isEmpty catches both null and "", while any other
        // type, such as an Integer resource id, counts as missing only when null.
        boolean is= false;
        if(object instanceof String) {
            is=(TextUtils.isEmpty((String) object));
        }else{
            is=(object==null);
        }
        // The fallback gets the same circle crop, so an empty slot matches a loaded one.
        if (is)
            image(context, iv, R.mipmap.default_img, RequestOptions.bitmapTransform(new CircleCrop()));
        else
            image(context, iv, object, RequestOptions.bitmapTransform(new CircleCrop()));
    }

    /**
     * 显示圆角图片
     *
     * @param context 上下文
     * @param iv      imageView控件
     * @param object  图片资源（可以是url，也可以是drawable，，比如R.drawable）
     */
    public static void imageRound(Context context, ImageView iv, Object object, int dp) {
        boolean is= false;
        if(object instanceof String) {
            is=(TextUtils.isEmpty((String) object));
        }else{
            is=(object==null);
        }
    // Same missing-source rule as imageCircle; dp goes unchanged to GlideRoundTransform in both
    // branches.
    if (is)
            image(context, iv, R.mipmap.default_img, RequestOptions.bitmapTransform(new GlideRoundTransform(dp)));
        else
            image(context, iv, object, RequestOptions.bitmapTransform(new GlideRoundTransform(dp)));
    }

    /**
     * 显示圆角图片(dp == 6)
     *
     * @param context 上下文
     * @param iv      imageView控件
     * @param object  图片资源（可以是url，也可以是drawable，，比如R.drawable）
     */
    public static void imageRound(Context context, ImageView iv, Object object) {
        imageRound(context, iv, object, 6);
    }

    /**
     * 显示图片（带默认图片）
     *
     * @param context 上下文
     * @param iv      imageView控件
     * @param object  图片资源（可以是url，也可以是drawable，，比如R.drawable）
     */
    public static void imageDefault(Context context, ImageView iv, Object object) {
        // The source is not checked here; default_img shows while loading and replaces a failed
        // load.
        image(context, iv, object, getDefault());
    }

    private static RequestOptions getDefault() {
        return new RequestOptions()
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img);
    }
}
