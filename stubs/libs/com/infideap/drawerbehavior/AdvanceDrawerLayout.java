// Stand-in for AdvanceDrawerLayout of drawer-behavior (com.infideap.drawerbehavior), which no
// registry here serves: the app uses only DrawerLayout's own members, so this is a plain subclass.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/** A DrawerLayout usable from layouts under this name. */
public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(Context context) {
        super(context);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
