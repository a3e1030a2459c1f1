// Stand-in for StickyDecoration (not served): a tap on a group header.
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    /** position: the row the header belongs to; id: the id of the tapped view inside the header. */
    void onClick(int position, int id);
}
