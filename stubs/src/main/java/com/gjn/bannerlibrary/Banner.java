// Stand-in for the com.gjn bannerlibrary (not served by any registry): a ViewPager of images that cycles on its own
// while started and reports taps with the tapped item.
package com.gjn.bannerlibrary;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    // With loop on, the pager gets this many rounds of the items, so it can go on in either direction.
    private static final int ROUNDS = 1000;
    private static final long DELAY = 3000;

    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnItemClickListener onItemClickListener;
    private boolean loop;
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop && items.size() > 1 ? items.size() * ROUNDS : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int real = position % items.size();
                Object item = items.get(real);
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.loadImage(getContext(), item, image);
                }
                image.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, real, item);
                    }
                });
                container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public Banner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public void updataView(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(loop && items.size() > 1 ? items.size() * ROUNDS / 2 : 0, false);
    }

    public void start() {
        removeCallbacks(next);
        playing = true;
        postDelayed(next, DELAY);
    }

    public void stop() {
        playing = false;
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface ImageLoader {
        void loadImage(Context context, Object item, ImageView imageView);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }
}
