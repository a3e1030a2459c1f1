// Stand-in for twiceyuan CommonAdapter (not served): base of the row holders; the adapter creates them by reflection.
package com.twiceyuan.commonadapter.library.holder;

import android.view.View;

import com.twiceyuan.commonadapter.library.ViewId;

import java.lang.reflect.Field;

public abstract class CommonHolder<T> {

    private View itemView;

    public View getItemView() {
        return itemView;
    }

    public abstract void bindData(T data);

    /**
     * Called once by the adapter after inflating the row: keeps the row view and fills every
     * {@link ViewId} field of this class and its superclasses with findViewById.
     */
    public void attachView(View itemView) {
        this.itemView = itemView;
        for (Class<?> c = getClass(); c != null && c != CommonHolder.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewId viewId = field.getAnnotation(ViewId.class);
                if (viewId == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(this, itemView.findViewById(viewId.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot bind " + field, e);
                }
            }
        }
    }
}
