/*
 * Shows an eleven-page introduction in a ViewPager: the adapter inflates one layout per page, the
 * page-change listener redraws the dot indicator, and the close button or back ends the activity.
 * The dots are drawn for page 0 before the adapter is set, since onPageSelected reports only later
 * page changes.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Introduction extends Activity {

    ImageButton close;
    private ViewPager VP;
    private IntroductionManager IntroManager;
    private int[] layouts;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so fullscreen and no-title
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


        }
        // The font override is applied before setContentView, so the layout is inflated after it.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "rafik.ttf");
        setContentView(R.layout.activity_introduction);

        VP = findViewById(R.id.Myviewpagerintroduction);
        dotsLayout = findViewById(R.id.layoutdots);

        close = findViewById(R.id.close);

        layouts = new int[]{
                R.layout.introduction1,
                R.layout.introduction2,
                R.layout.introduction3,
                R.layout.introduction4,
                R.layout.introduction5,
                R.layout.introduction6,
                R.layout.introduction7,
                R.layout.introduction8,
                R.layout.introduction9,
                R.layout.introduction10,
                R.layout.introduction11

        };

        addBottomDots(0);
        changeStatusBarColor();
        viewPagerAdapter = new ViewPagerAdapter();
        VP.setAdapter(viewPagerAdapter);
        VP.addOnPageChangeListener(viewlistener);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    ViewPager.OnPageChangeListener viewlistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds the whole bullet row on each call: every dot gets colorInActive[position], then the
     * selected dot gets colorActive[position]. Both colour arrays therefore need an entry for each
     * page index up to 10; page 3 draws 11 dots with dot 3 in colorActive[3].
     */
    private void addBottomDots(int position) {

        dots = new TextView[layouts.length];

        int[] colorActive = getResources().getIntArray(R.array.dot_active);
        int[] colorInActive = getResources().getIntArray(R.array.dot_inactive);

        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(40);
            dots[i].setTextColor(colorInActive[position]);
            dotsLayout.addView(dots[i]);

        }
        if (dots.length > 0) {
            dots[position].setTextColor(colorActive[position]);
        }
    }

    public void onBackPressed() {

        super.onBackPressed();

        finish();
    }

    /**
     * Returns an offset from the current page: on page 2, getItem(1) gives 3.
     */
    private int getItem(int i) {
        return VP.getCurrentItem() + i;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void changeStatusBarColor() {
        // Only API 21 exactly gets the transparent status bar, and drawing system bar backgrounds
        // must be enabled for setStatusBarColor to apply.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    private class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutinflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is a fresh inflation of layouts[position] added to the pager, and the view
            // itself is returned as the page key, which is why isViewFromObject compares by
            // identity.
            layoutinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View V = layoutinflater.inflate(layouts[position], container, false);
            container.addView(V);
            return V;

        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the page view that instantiateItem added to the pager.
            View v = (View) object;
            VP.removeView(v);
        }
    }

}
