/*
 * Keeps a video post row's binding beside the shared post tap listener.
 */
package app.ui.holder;

import app.binding.VideoPostBinding;
import app.listener.PostClickListener;

/**
 * A video post row (view type 3) of PostAdapter.
 */
public final class VideoPostViewHolder extends PostViewHolder {
    public final VideoPostBinding binding;

    public VideoPostViewHolder(VideoPostBinding binding, PostClickListener listener) {
        // itemView comes from the binding's root view.
        super(binding.root, listener);
        this.binding = binding;
    }
}
