/*
 * Wraps SingleLiveEvent so message observers receive only non-null ApiError values.
 */
package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evrivo.glamera.utils.SingleLiveEvent;

/**
 * A single event carrying a message for the screen; null values are not passed on.
 */
public class MessageLiveEvent extends SingleLiveEvent<ApiError> {

    public void observeMessage(LifecycleOwner owner, final Observer<ApiError> observer) {
        super.observe(owner, message -> {
            // Null values stop here, so the caller's observer never needs its own null check.
            if (message != null) {
                observer.onChanged(message);
            }
        });
    }
}
