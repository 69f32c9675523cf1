// Stand-in for UnPeek-LiveData (com.kunminx.architecture), whose only served version lacks
// observeInActivity/observeInFragment: only the members the app calls.
package com.kunminx.architecture.ui.callback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData that does not replay: an observer registered through observeInActivity or
 * observeInFragment gets only the values set after it registered, each once. Null is ignored.
 */
public class UnPeekLiveData<T> extends LiveData<T> {
    private int version;

    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        observe(activity, unpeek(observer));
    }

    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        observe(fragment.getViewLifecycleOwner(), unpeek(observer));
    }

    private Observer<T> unpeek(Observer<? super T> observer) {
        int registered = version;
        return value -> {
            if (version > registered) observer.onChanged(value);
        };
    }

    @Override
    public void setValue(T value) {
        if (value == null) return;
        version++;
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
