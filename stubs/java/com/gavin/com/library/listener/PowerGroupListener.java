// Stand-in for StickyDecoration (not served): gives each row's group name and the view drawn as that group's header.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    /** Rows with equal names form one group; null means the row has no group. */
    String getGroupName(int position);

    View getGroupView(int position);
}
