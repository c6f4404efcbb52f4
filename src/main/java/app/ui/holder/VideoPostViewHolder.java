package app.ui.holder;

import app.binding.VideoPostBinding;
import app.listener.PostClickListener;

public final class VideoPostViewHolder extends PostViewHolder {
    public final VideoPostBinding binding;

    public VideoPostViewHolder(VideoPostBinding binding, PostClickListener listener) {
        super(binding.root, listener);
        this.binding = binding;
    }
}
