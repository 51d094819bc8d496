/*
 * Builds a horizontal row of tab labels from a ViewPager's adapter and keeps the row and the pager
 * in step in both directions. setViewPager must run after the pager has its adapter. It registers
 * this view as the page-change listener, creates one equal-width tab per page tagged with its
 * index, and styles the pager's current page as selected. Tapping a tab moves the pager through
 * onClick, and the page change comes back through onPageSelected, which restyles every tab and
 * notifies the optional item listener. onPageScrolled slides the indicator by changing its left
 * margin, and onDestroy unhooks from the pager.
 */
package com.zenrotor.sdkmaster.ui.view.newloginview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrotor.sdkmaster.utils.RUtils;

import java.util.List;

public class ViewPagerTabHead extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Context mcontext;
    private int dwidth;
    /**
     * setViewPager stores the chosen value in item; the one-argument overload passes Match.
     */
    public enum TitleItem {Wrap, Match}

    /**
     * Called from onPageSelected with the index of the newly selected page.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Created in initView. setViewPager gives it one tab's width, and onPageScrolled moves it by
     * changing its left margin.
     */
    private ImageView indicatorView;
    private int indicatorColor;
    private int indicatorHeight;
    protected LinearLayout linearLayout;
    protected TitleItem item;
    private int textDefColor;
    private int textSelColor;
    protected float textSize;
    private ViewPager viewPager;
    /**
     * Screen width from DimensionUtil.getWidth, split evenly among the pages to get
     * indicatorWidth.
     */
    protected int width;
    /**
     * Integer share of width per page. For example, 1080 / 3 gives 360, and 1080 / 7 gives 154
     * with the remainder dropped.
     */
    public int indicatorWidth;
    private int leftPadding;
    /**
     * Page count read from the adapter when setViewPager runs.
     */
    private int size;
    private int offset;
    /**
     * Style given to Typeface.defaultFromStyle when each tab view is built in getItemView.
     */
    private int typeface = Typeface.BOLD;
    private IOnItemClickListener listener;

    public ViewPagerTabHead(Context context) {
        this(context, null);
    }

    public ViewPagerTabHead(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerTabHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mcontext = context;
        Log.i("myContext","ccc == "+mcontext);
        width = DimensionUtil.getWidth(context);
        textDefColor = Color.rgb(143, 142, 146);
        textSelColor = Color.rgb(255, 255, 255);
        indicatorColor = Color.rgb(131, 96, 38);
        indicatorHeight = 1;
        textSize = 50;
        leftPadding = DimensionUtil.dpToPx(context, 10);

        linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The inner row fills the parent's width so that weighted tabs can divide it.
        llp.weight = 1.0f;
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(llp);

        indicatorView = new ImageView(context);
        // The indicator starts 2 px wide and indicatorHeight tall; setViewPager replaces the width
        // with indicatorWidth.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(2, indicatorHeight);
        lp.setMargins(0, DimensionUtil.dpToPx(mcontext,2),0,0);
        indicatorView.setLayoutParams(lp);

        addView(linearLayout);
    }

    public void setDwidth(int dwidth) {
        this.dwidth = dwidth;
    }
    public int getDwidth() {
        return dwidth;
    }

    /**
     * Protected so a subclass can supply its own tab view. A ViewGroup also works, because
     * setTextOrColor walks into its children. A width of 0 with weight 1 makes every tab take an
     * equal share of the row.
     */
    protected View getItemView(Context context, int position) {
        TextView textView = new TextView(context);
        textView.setSingleLine();
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT );
        llp.weight = 1.0f;
        textView.setLayoutParams(llp);
        textView.setGravity(Gravity.CENTER);
        // Sets the starting size in sp from textSize. setViewPager immediately replaces it when it
        // styles the tab as selected or unselected.
        textView.setTextSize(textSize);
        textView.setTypeface(Typeface.defaultFromStyle(typeface));

        textView.setBackgroundResource(RUtils.drawable(context,"huo_select_p_white_bg"));
        return textView;

    }

    @Override
    public void onClick(View v) {
        // Only views created in setViewPager get this listener, and each one is tagged there with
        // its boxed page index before use.
        int position = (int) v.getTag();
        // When the page changes, the pager reports it back through onPageSelected, and that is
        // where the tabs are restyled.
        viewPager.setCurrentItem(position);
    }

    /**
     * Unregisters from the pager; after this call setViewPager throws, since its fields are null.
     */
    public void onDestroy() {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = null;
        linearLayout = null;
        indicatorView = null;
        listener = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
            // Moves the indicator in proportion to scroll progress. With indicatorWidth 360,
            // position 1 and offset 0.5, the margin is (1 + 0.5) * 360 = 540 px, halfway between
            // the second and third tab.
            layoutParams.leftMargin = (int) ((position + positionOffset) * indicatorWidth);
            indicatorView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        // Every tab is restyled so only the selected one stays highlighted.
        int tabCount = linearLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            setTextOrColor(linearLayout.getChildAt(i), null, i, position);
        }
        if (listener != null) {
            listener.onItemClick(position);
        }
        linearLayout.getChildAt(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * A null text leaves the existing label as it is. Passing -1 as either position skips
     * restyling, which upData uses to change only the text.
     */
    private void setTextOrColor(View view, CharSequence text, int position, int curPosition) {
        if (view instanceof TextView) {
            TextView textview = (TextView) view;
            if(text != null) {
                textview.setText(text);
            }
            if (position != -1 && curPosition != -1) {
                if (position == curPosition) {
                    textview.setTextColor(textSelColor);
                    textview.setTypeface(null,Typeface.BOLD);
                    // The selected tab gets 50 pixels converted to sp through pxToSp, in bold;
                    // other tabs get 40 pixels in normal weight. The selected tab is therefore
                    // larger as well as recoloured.
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,DimensionUtil.pxToSp(mcontext,50));
                    textview.setSelected(true);
                } else {
                    textview.setTextColor(textDefColor);
                    textview.setSelected(false);
                    textview.setTypeface(null,Typeface.NORMAL);
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,DimensionUtil.pxToSp(mcontext,40));

                }
            }
            Log.d("tag","w3");
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setTextOrColor(viewGroup.getChildAt(i), text, position, curPosition);
            }
        }
    }

    public void setIndicatorVisibility(int visibility) {
        if (indicatorView != null) {
            indicatorView.setVisibility(visibility);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, TitleItem.Match);
    }

    @SuppressWarnings("deprecation")
    public void setViewPager(ViewPager viewPager, TitleItem titleItem) {

        item = titleItem;
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        Context context = getContext();
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager must already have an adapter, because its count is read here.
        size = adapter.getCount();
        if (size > 0) {
            // With zero pages, indicatorWidth keeps its earlier value, which is 0 on first use,
            // and the check below then hides the indicator.
            indicatorWidth = width / size;
        }
        for (int i = 0; i < size; i++) {
            View view = getItemView(context, i);
            view.setOnClickListener(this);
            // The tag carries the page index that onClick passes to setCurrentItem.
            view.setTag(i);
            CharSequence title = adapter.getPageTitle(i);
            // The pager's current page is styled as selected at setup.
            setTextOrColor(view, title, i, viewPager.getCurrentItem());
            linearLayout.addView(view);
        }
        if (indicatorWidth > 0) {
            indicatorView.getLayoutParams().width = indicatorWidth;
        } else {
            indicatorView.setVisibility(GONE);
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public void setTextDefColor(int textDefColor) {
        this.textDefColor = textDefColor;
    }

    public void setTextSelColor(int textSelColor) {
        this.textSelColor = textSelColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces tab labels in order: the i-th string goes to the i-th tab. The list needs at least
     * as many entries as there are tabs, and -1 keeps the current selection styling.
     */
    public void upData(List<String> tab) {
        int count = linearLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = linearLayout.getChildAt(i);
            setTextOrColor(view, tab.get(i), -1, -1);
        }
    }
}
