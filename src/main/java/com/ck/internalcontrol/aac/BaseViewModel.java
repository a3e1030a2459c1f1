/*
 * A ViewModel that acts as its own LifecycleOwner by forwarding to the Activity or Fragment
 * attached through attachLifecycleOwner. It keeps one MutableLiveData of StatusData per key, so
 * producers and observers using the same key share a stream. getLifecycle dereferences the
 * attached owner, so attachLifecycleOwner must run before anything observes with this model as the
 * owner.
 */
package com.ck.internalcontrol.aac;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

public class BaseViewModel<M> extends ViewModel implements LifecycleOwner {
    private LifecycleOwner mLifecycleOwner;
    /**
     * Keyed by class name, or by class name plus "_" and a tag; entries live as long as the
     * ViewModel.
     */
    private Map<String, MutableLiveData> liveDatas = new HashMap<>();

    protected void onCreat() {}

    /**
     * 绑定LifecycleOwner
     *
     * @param lifecycleOwner
     * @return
     */
    <T extends BaseViewModel> T attachLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner != null) {
            // Later calls switch to the new owner but skip onCreat, e.g. when the ViewModel is
            // fetched again for a recreated Activity. onCreat runs once per instance.
            mLifecycleOwner = lifecycleOwner;
            return (T) this;
        }
        mLifecycleOwner = lifecycleOwner;
        onCreat();
        return (T) this;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleOwner.getLifecycle();
    }

    /**
     * Creates the LiveData on the first request for a class and hands back that same object on
     * later requests, so every caller using that class shares one stream.
     */
    public MutableLiveData<StatusData<M>> getObserVer(Class mClass) {
        String mClassName = mClass.getName();
        if (liveDatas.get(mClassName) == null) {
            MutableLiveData<StatusData<M>> liveData = new MutableLiveData<>();
            liveDatas.put(mClassName, liveData);
            return liveData;
        } else {
            return liveDatas.get(mClassName);
        }
    }
    public MutableLiveData<StatusData<M>> getObserVer(Class mClass, int tag) {
        // For example, Foo.class with tag 2 gives key "pkg.Foo_2", which is a separate entry from
        // the untagged "pkg.Foo".
        String mClassName = mClass.getName() +"_"+ tag;
        if (liveDatas.get(mClassName) == null) {
            MutableLiveData<StatusData<M>> liveData = new MutableLiveData<>();
            liveDatas.put(mClassName, liveData);
            return liveData;
        } else {
            return liveDatas.get(mClassName);
        }
    }
}
