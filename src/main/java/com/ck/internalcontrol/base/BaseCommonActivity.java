/*
 * For every tag from initObserverTags, observes the shared BaseViewModel's LiveData for this class
 * and that tag, bound to this activity's lifecycle. Each StatusData goes to onError with its
 * message when StatusData.IS_ERROR is true, and otherwise to onSuccess with its data, together
 * with the tag.
 */
package com.ck.internalcontrol.base;

import androidx.lifecycle.Observer;

import com.ck.internalcontrol.aac.BaseViewModel;
import com.ck.internalcontrol.aac.ModelProvider;
import com.ck.internalcontrol.aac.StatusData;


public abstract class BaseCommonActivity<T>
        extends BaseActivity {

    @Override
    protected void initObserver() {
        super.initObserver();
        if (initObserverTags() == null) {
            return;
        }
        BaseViewModel<T> viewModel = ModelProvider.getModel(this, BaseViewModel.class);
        // A null tag array registers nothing; initObserverTags is called a second time here, so it
        // must return non-null again.
        for (final int tag : initObserverTags()) {
            viewModel.getObserVer(getClass(), tag)
                    .observe(this, new Observer<StatusData<T>>() {
                        @Override
                        public void onChanged(StatusData<T> data) {
                            if (StatusData.IS_ERROR(data)) {
                                onError(tag, data.message);
                            } else {
                                onSuccess(tag, data.data);
                            }
                        }
                    });
        }
    }

    protected abstract void onError(int tag, String msg);

    protected abstract void onSuccess(int tag, T data);

    protected abstract int[] initObserverTags();
}
