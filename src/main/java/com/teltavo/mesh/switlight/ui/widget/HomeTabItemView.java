/*
 * A tab item view that inflates view_tab_bottom into itself and keeps references to its icon, item
 * layout, label and mark image. setSelected pushes the selection down to the icon and layout and
 * shows or hides the mark. initRes and initText set the icon, label and label colours and return
 * the view so calls can be chained.
 */
package com.teltavo.mesh.switlight.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.teltavo.mesh.switlight.R;

public class HomeTabItemView extends LinearLayout {
    private Context mContext;
    private ImageView mTabView;
    private LinearLayout mLayout;
    private TextView mTextView;
    private ImageView mMarkView;
    private String selIcon ;
    private String defIcon;
    public HomeTabItemView(Context context) {
        this(context, null);
    }

    public HomeTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Passing this as the parent attaches the inflated children to this LinearLayout, so
        // rootView is this view and the lookups below search those children.
        View rootView = View.inflate(context, R.layout.view_tab_bottom, this);
        mTabView = rootView.findViewById(R.id.img);
        mLayout = rootView.findViewById(R.id.itemLayout);
        mTextView = rootView.findViewById(R.id.tvTab);
        mMarkView = rootView.findViewById(R.id.imgMark);
    }

    /**
     * The icon and item layout get the same state so their state-dependent drawables switch with
     * the tab; INVISIBLE keeps the mark's space so the item does not change size.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        mTabView.setSelected(selected);
        mLayout.setSelected(selected);
        mMarkView.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    /**
     * Both state entries use normalRes, so the icon is the same whether selected or not.
     */
    public HomeTabItemView initRes(int normalRes,int txtRes) {
        StateListDrawable drawable = new StateListDrawable();
        int[] checkArray = new int[]{android.R.attr.state_selected};
        drawable.addState(checkArray, ContextCompat.getDrawable(getContext(), normalRes));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), normalRes));
        mTabView.setImageDrawable(drawable);
        mTextView.setText(txtRes);
        return this;
    }

    public HomeTabItemView initText(@ColorInt int normalColor , @ColorInt int selectColor){
        int[] colors = {
                normalColor,
                selectColor
        };
        // A ColorStateList takes the first row whose states match; the negated attribute matches
        // only when not selected, so unselected text gets normalColor and selected text gets
        // selectColor.
        int[][] states = new int[2][];
        int[] selectedState = new int[]{android.R.attr.state_selected};
        states[0] = new int[]{-android.R.attr.state_selected};
        states[1] = selectedState;
        mTextView.setTextColor(new ColorStateList(states, colors));
        return this;
    }

}
