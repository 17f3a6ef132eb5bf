/*
 * Click handler that passes a fixed position and the clicked view to an ItemClickListener, so one
 * callback can serve many list rows.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final ItemClickListener listener;

    /**
     * Fixed at construction, so it does not follow the row if the row later moves.
     */
    final int position;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickListener {

        void onItemClick(int position, View view);

    }
}
