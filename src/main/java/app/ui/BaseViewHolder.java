/*
 * Holder base that passes its item view to RecyclerView and can stop that view's animation.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void clearItemAnimation(){
        itemView.clearAnimation();
    }

}
