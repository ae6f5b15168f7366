/*
 * Inflates the adv_show_exit layout into itself and offers setters that fill in the title, the
 * message, three buttons and an ad slot. Each setter looks up its view by ID and makes it visible,
 * so any part that is never set keeps the visibility the layout gives it.
 */
package com.bridatia.gamezer.billiard.adv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * @filename:CustomLayout
 *
 * @description:退出游戏的提示框布局类
 */
public class CustomLayout extends LinearLayout {
    public CustomLayout(Context context) {
        super(context);
        inflate(context, R.layout.adv_show_exit, this);
    }

    public LinearLayout getAdvParent(){
        return (LinearLayout) this.findViewById(R.id.adbanner_exit);
    };

    /**
     * res is a string resource ID. Setting the text and listener also reveals the button.
     */
    public void setPositiveButton(int res, OnClickListener listener) {
        Button btn = (Button) this.findViewById(R.id.positiveButton);
        btn.setOnClickListener(listener);
        btn.setText(res);
        btn.setVisibility(VISIBLE);
    }

    public void setExtraButton(int res, OnClickListener listener) {
        Button btn = (Button) this.findViewById(R.id.extraButton);
        btn.setOnClickListener(listener);
        btn.setText(res);
        btn.setVisibility(VISIBLE);
    }

    public void setNegativeButton(int res, OnClickListener listener) {
        Button btn = (Button) this.findViewById(R.id.negativeButton);
        btn.setOnClickListener(listener);
        btn.setText(res);
        btn.setVisibility(VISIBLE);
    }

    public void setTitle(int res) {
        TextView tv = (TextView) this.findViewById(R.id.title);
        tv.setVisibility(VISIBLE);
        tv.setText(res);
    }

    public void setMessage(int res) {
        TextView tv = (TextView) this.findViewById(R.id.dialogmessage);
        tv.setText(res);
        tv.setVisibility(VISIBLE);
    }

    /**
     * A null view is ignored, which leaves the ad area as the layout defines it.
     */
    public void setAdView(AdView view) {
        if (view != null) {
            // An Android view can have only one parent, so a cached ad still attached elsewhere is
            // detached before it is added here.
            if (view.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                viewGroup.removeView(view);
            }
            LinearLayout parent = getAdvParent();
            parent.setVisibility(VISIBLE);
            LinearLayout layout = (LinearLayout) parent.findViewById(R.id.adv_container_layout_1);
            layout.addView(view);
        }
    }

}
