// Stand-in for twiceyuan CommonAdapter (not served): a holder whose bind also gets the position and the adapter.
package com.twiceyuan.commonadapter.library.holder;

import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

public abstract class ComplexHolder<T> extends CommonHolder<T> {

    /** Not used: the adapter calls the three-argument bindData for these holders. */
    @Override
    public void bindData(T data) {
    }

    public abstract void bindData(T data, int position, CommonAdapter<T, ? extends CommonHolder<T>> adapter);
}
