/*
 * Reports a view together with its new checked state.
 */
package app.view.listener;

import android.view.View;

public interface CheckedChangeListener {

    void onCheckedChanged(View v, boolean isChecked);
}
