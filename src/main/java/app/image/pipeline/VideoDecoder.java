package app.image.pipeline;

/** Options of the video frame decoder. */
public final class VideoDecoder {

    /** The frame to take, in microseconds; -1, the default, lets the decoder pick one. */
    public static final Option<Long> TARGET_FRAME =
            Option.of(-1L, "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame");
}
