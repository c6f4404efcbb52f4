package app.ui.holder;

import android.view.View;

import app.binding.ActionHandler;
import app.listener.PostClickListener;

public final class AdsPostViewHolder extends PostViewHolder {
    public final ActionHandler binding;

    public AdsPostViewHolder(ActionHandler binding, PostClickListener listener) {
        super((View) binding.root, listener);
        this.binding = binding;
    }
}
