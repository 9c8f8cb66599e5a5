// Stand-in for the sakura BottomTabBar library (not served by Maven Central): a row of tabs, each an icon over a
// name, bound to a ViewPager; the chosen tab shows its selected icon and colour, and a listener hears each change.
package sakura.bottomtabbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomTabBar extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(int position, View view);
    }

    private final View divider;
    private final LinearLayout tabs;
    private final List<Drawable[]> icons = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabChangeListener listener;
    private float imgWidth = LayoutParams.WRAP_CONTENT;
    private float imgHeight = LayoutParams.WRAP_CONTENT;
    private int selectColor = 0xFF333333;
    private int unSelectColor = 0xFF999999;
    private int fontSize = 12;
    private int selected = -1;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        divider = new View(context);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomTabBar initFragmentorViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        return this;
    }

    public BottomTabBar setImgSize(float width, float height) {
        imgWidth = width;
        imgHeight = height;
        return this;
    }

    public BottomTabBar setChangeColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public BottomTabBar setDividerHeight(int height) {
        divider.getLayoutParams().height = height;
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setFontSize(int size) {
        fontSize = size;
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar addTabItem(String name, Drawable selectedIcon, Drawable normalIcon) {
        final int position = icons.size();
        icons.add(new Drawable[]{selectedIcon, normalIcon});
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 8, 0, 8);
        ImageView icon = new ImageView(getContext());
        item.addView(icon, new LayoutParams((int) imgWidth, (int) imgHeight));
        TextView text = new TextView(getContext());
        text.setText(name);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        text.setGravity(Gravity.CENTER);
        item.addView(text);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) viewPager.setCurrentItem(position, false);
                select(position);
                if (listener != null) listener.onTabChange(position, v);
            }
        });
        tabs.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the tabs with the pager's current page chosen. */
    public BottomTabBar commit() {
        selected = -1;
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
        return this;
    }

    private void select(int position) {
        if (position == selected) return;
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) tabs.getChildAt(i);
            ((ImageView) item.getChildAt(0)).setImageDrawable(icons.get(i)[i == position ? 0 : 1]);
            ((TextView) item.getChildAt(1)).setTextColor(i == position ? selectColor : unSelectColor);
        }
    }
}
