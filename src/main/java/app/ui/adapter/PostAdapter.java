/*
 * Shows a mixed list of PostItem rows, one layout per postType: 1 or null for text posts, 3 for
 * video, 4 for base posts with pricing and images, 5 for banner ads. getItemViewType() gives each
 * position its type, onCreateViewHolder() inflates and binds that layout into a holder carrying
 * the shared PostClickListener, and onBindViewHolder() fills the views from the item. Non-ad rows
 * get a TextPostOnClick for their holder, position and item, and post text of 200 or more
 * characters is shortened before display.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdHelper;
import app.binding.ActionHandler;
import app.binding.BasePostBinding;
import app.binding.HeaderViewHolder;
import app.binding.PromptIncludeBinding;
import app.binding.VideoPostBinding;
import app.listener.PostClickListener;
import app.model.PostItem;
import app.ui.holder.AdsPostViewHolder;
import app.ui.holder.BasePostViewHolder;
import app.ui.holder.PostViewHolder;
import app.ui.holder.TextPostOnClick;
import app.ui.holder.TextPostViewHolder;
import app.ui.holder.VideoPostViewHolder;
import app.util.ImageLoader;
import app.util.ViewExtensions;

import com.bumptech.glide.Glide;
import com.c2d.lattsaung.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Adapter for posts with view types 1 (text), 3 (video), 4 (base) and 5 (ad), as returned by
 * getItemViewType().
 */
public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position in getItemViewType() and onBindViewHolder(), and its size is the item
     * count, so the same list must back both calls for a given position.
     */
    public final List<PostItem> posts;
    /**
     * Used only by ad rows: for the ad unit id string, the window's display metrics and the
     * adaptive banner size.
     */
    public final Activity activity;
    public final PostClickListener postClickListener;

    public PostAdapter(ArrayList<PostItem> posts, Activity activity, PostClickListener postClickListener) {
        this.posts = posts;
        this.activity = activity;
        this.postClickListener = postClickListener;
    }

    /**
     * Every onCreateViewHolder() call of a view type overwrites that type's field, and
     * onBindViewHolder() first points the field at the views of the holder being bound, then
     * writes through it.
     */
    public HeaderViewHolder textPostBinding;
    public BasePostBinding basePostBinding;
    public ActionHandler adsBinding;
    public VideoPostBinding videoPostBinding;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType(). Types 1, 3, 4 and 5 each inflate their own layout,
        // and any other value throws.
        if (viewType == 1) {
            // Every layout here is inflated with the parent passed in, and only the type-5 branch
            // then replaces its root's layout params.
            View view = ViewExtensions.inflate(parent.getContext(),
                    R.layout.item_text_post,
                    parent);
            // id follows each lookup in turn, so if itemTextPostTitle is the first view not found,
            // the exception message carries that view's resource name.
            int id = R.id.itemTextPostContent;
            AppCompatTextView itemTextPostContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (itemTextPostContent != null) {
                id = R.id.itemTextPostTitle;
                AppCompatTextView itemTextPostTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (itemTextPostTitle != null) {
                    id = R.id.vpTextPostHeader;
                    View vpTextPostHeader = ViewBindings.findChildViewById(view, id);
                    if (vpTextPostHeader != null) {
                        // PromptIncludeBinding.bind() wraps the included header so bindHeader()
                        // can fill it during binding.
                        PromptIncludeBinding binding = PromptIncludeBinding.bind(vpTextPostHeader);
                        textPostBinding = new HeaderViewHolder((ConstraintLayout) view,
                                itemTextPostContent,
                                itemTextPostTitle,
                                binding);
                        // The holder keeps this binding and the listener, while the field keeps
                        // only the most recent text binding.
                        return new TextPostViewHolder(textPostBinding, postClickListener);
                    }
                }
            }

            String name = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        } else if (viewType == 3) {
            View view = ViewExtensions.inflate(parent.getContext(),
                    R.layout.item_video_post,
                    parent);
            // The video layout needs five child views found in this order, and the first missing
            // one ends the chain with its id left in id.
            int id = R.id.itemVideoPostContent;
            AppCompatTextView itemVideoPostContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (itemVideoPostContent != null) {
                id = R.id.itemVideoPostImg;
                ShapeableImageView itemVideoPostImg = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (itemVideoPostImg != null) {
                    id = R.id.itemVideoPostPlay;
                    AppCompatImageView itemVideoPostPlay = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (itemVideoPostPlay != null) {
                        id = R.id.itemVideoPostTitle;
                        AppCompatTextView itemVideoPostTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (itemVideoPostTitle != null) {
                            id = R.id.vpVideoPostHeader;
                            View vpVideoPostHeader = ViewBindings.findChildViewById(view, id);
                            if (vpVideoPostHeader != null) {
                                PromptIncludeBinding binding = PromptIncludeBinding.bind(vpVideoPostHeader);
                                videoPostBinding = new VideoPostBinding((ConstraintLayout) view,
                                        itemVideoPostContent,
                                        itemVideoPostImg,
                                        itemVideoPostPlay,
                                        itemVideoPostTitle,
                                        binding);
                                return new VideoPostViewHolder(videoPostBinding, postClickListener);
                            }
                        }
                    }
                }
            }

            String name = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        } else if (viewType == 4) {
            View view = ViewExtensions.inflate(parent.getContext(),
                    R.layout.view_holder_base_post,
                    parent);
            // The base post layout needs six views, from the image frame down to the pricing text,
            // and any gap throws with that view's name.
            int id = R.id.flVhPost;
            FrameLayout flVhPost = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flVhPost != null) {
                id = R.id.ivVhBasePost;
                ShapeableImageView ivVhBasePost = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (ivVhBasePost != null) {
                    id = R.id.ivVhBasePostCategory;
                    ShapeableImageView ivVhBasePostCategory = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (ivVhBasePostCategory != null) {
                        id = R.id.txtVhBasePostTitle;
                        AppCompatTextView txtVhBasePostTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (txtVhBasePostTitle != null) {
                            id = R.id.txtVhBasePostUserName;
                            AppCompatTextView txtVhBasePostUserName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (txtVhBasePostUserName != null) {
                                id = R.id.txtVhPostPricing;
                                AppCompatTextView txtVhPostPricing = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (txtVhPostPricing != null) {
                                    this.basePostBinding = new BasePostBinding((ConstraintLayout) view,
                                            flVhPost,
                                            ivVhBasePost,
                                            ivVhBasePostCategory,
                                            txtVhBasePostTitle,
                                            txtVhBasePostUserName,
                                            txtVhPostPricing);
                                    return new BasePostViewHolder(basePostBinding, postClickListener);
                                }
                            }
                        }
                    }
                }
            }

            String name = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        } else if (viewType == 5) {
            View view = ViewExtensions.inflate(parent.getContext(),
                    R.layout.item_ads_post,
                    parent);
            int id = R.id.iconItemAds;
            AppCompatImageView iconItemAds = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconItemAds != null) {
                id = R.id.itemAdsPost;
                FrameLayout itemAdsPost = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (itemAdsPost != null) {
                    // The ad row's root is given full width and content height, replacing whatever
                    // params inflation left on it.
                    this.adsBinding = new ActionHandler((ConstraintLayout) view,
                            itemAdsPost);
                    ((ConstraintLayout) adsBinding.root).setLayoutParams(
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new AdsPostViewHolder(adsBinding, postClickListener);
                }
            }

            String name = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        } else {
            // sneakyThrow never returns, so the throw only ends the branch; what leaves this
            // method is a checked Exception with message Layout Not Found, for example for
            // viewType 2.
            throw sneakyThrow(new Exception("Layout Not Found"));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder handed here must be a PostViewHolder, or this cast throws
        // ClassCastException.
        PostViewHolder holder = (PostViewHolder) viewHolder;
        // Each check points one shared field at the binding of the holder being bound, so the
        // writes further down change this row's views rather than those of the holder created
        // last.
        if (holder instanceof TextPostViewHolder) {
            textPostBinding = ((TextPostViewHolder) holder).binding;
        }
        if (holder instanceof BasePostViewHolder) {
            basePostBinding = ((BasePostViewHolder) holder).binding;
        }
        if (holder instanceof VideoPostViewHolder) {
            videoPostBinding = ((VideoPostViewHolder) holder).binding;
        }
        if (holder instanceof AdsPostViewHolder) {
            adsBinding = ((AdsPostViewHolder) holder).binding;
        }
        // postType is read again from the item rather than from the holder, so the branch taken
        // matches the layout getItemViewType() reported for this position.
        PostItem item = posts.get(position);
        Integer postType = item.postType;
        // The nested checks dispatch 1 to text, 4 to base, 3 to video and 5 to ad. A null postType
        // binds as text, matching the type-1 layout getItemViewType() gives it.
        if (postType != null && postType != 1) {
            if (postType == null || postType != 4) {
                if (postType == null || postType != 3) {
                    // A postType that is none of 1, 3, 4 or 5 falls through every branch here and
                    // binds nothing.
                    if (postType != null && postType == 5) {
                        // Ad rows bind only if an ad layout has been created, because adsBinding
                        // is null until onCreateViewHolder() builds one.
                        if (adsBinding != null) {
                            // Every bind of an ad row replaces the frame's AdView with a new one.
                            AdView adView = new AdView(((ConstraintLayout) adsBinding.root).getContext());
                            ((FrameLayout) adsBinding.frame).removeAllViews();
                            ((FrameLayout) adsBinding.frame).addView(adView);
                            // adContainer is the same frame the new AdView was just added to, and
                            // its width decides the banner width.
                            FrameLayout adContainer = (FrameLayout) adsBinding.frame;

                            adView.setAdUnitId(activity.getString(R.string.banner_ads_id));

                            // Determine the screen width (less decorations) to use for the ad width.
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);

                            // density is the pixels-per-dp factor, so dividing a pixel width by it
                            // gives dp, the unit the adaptive banner size takes.
                            float widthPixels = outMetrics.density;
                            float adWidthPixels = adContainer.getWidth();

                            // If the ad hasn't been laid out, default to the full screen width.
                            if (adWidthPixels == 0) {
                                adWidthPixels = outMetrics.widthPixels;
                            }

                            // With a container not yet laid out on a 1080-pixel-wide screen of
                            // density 2.75, adWidth is 1080 / 2.75 = 392.7, cut to 392 by the int
                            // cast.
                            int adWidth = (int) (adWidthPixels / widthPixels);
                            // The anchored adaptive banner size is computed for that width in the
                            // current orientation and set before loadAd() sends the request built
                            // by AdHelper.buildRequest().
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                            adView.setAdSize(adSize);
                            adView.loadAd(AdHelper.buildRequest());
                        }
                        return;
                    }
                } else {
                    // The null check skips binding when no video binding has been stored, which
                    // the assignment above does for any VideoPostViewHolder.
                    if (videoPostBinding != null) {
                        PromptIncludeBinding header = videoPostBinding.header;
                        // bindHeader() fills the header views from the item, the same call the
                        // text branch uses.
                        PostViewHolder.bindHeader(item, header);
                        videoPostBinding.title.setText(item.userTitle);
                        String contentImg = item.contentImg;
                        if(contentImg != null) {
                            Context context = holder.itemView.getContext();
                            ShapeableImageView image = videoPostBinding.image;
                            ImageLoader.load(context, contentImg, image);
                        } else {
                            // Glide's clear() cancels any pending load for this view and drops its
                            // image, so a recycled row does not show the previous post's picture.
                            Glide.with(holder.itemView.getContext()).clear(videoPostBinding.image);
                        }
                        // The formatted text is what gets measured and cut, so the length limit
                        // applies after formatText().
                        String content = ViewExtensions.formatText(item.content);
                        // Content of 200 or more characters is shortened with substring and ends with
                        // "...". The same rule applies to the other post types.
                        if (content.length() >= 200)
                            content = StringsKt.substring(content, new IntRange(0, 197)) + "...";
                        videoPostBinding.content.setText(content);
                        // The row and the play icon both get a TextPostOnClick with the same
                        // holder, position and item.
                        videoPostBinding.root.setOnClickListener(new TextPostOnClick(holder, position, item));
                        videoPostBinding.play.setOnClickListener(new TextPostOnClick(holder, position, item));
                    }
                    return;
                }
            } else {
                if (basePostBinding != null) {
                    // For base posts the shortened text is the userTitle, shown as the title,
                    // while tag fills the user name view.
                    String content = ViewExtensions.formatText(item.userTitle);
                    basePostBinding.txtVhBasePostUserName.setText(item.tag);
                    ShapeableImageView ivVhBasePostCategory = basePostBinding.ivVhBasePostCategory;
                    // The category image is loaded from item.userImg with the path prefix
                    // "images/squad/" handed to ImageLoader.
                    ImageLoader.loadImage(ivVhBasePostCategory, item.userImg, "images/squad/");
                    basePostBinding.txtVhPostPricing.setText(item.pricing);
                    // The cut keeps indexes 0 through 197 inclusive: a 250-character title becomes
                    // 198 characters plus "...", 201 in all, and so does a title of exactly 200.
                    if (content.length() >= 200)
                        content = StringsKt.substring(content, new IntRange(0, 197)) + "...";
                    basePostBinding.txtVhBasePostTitle.setText(content);
                    String listImg = item.contentImg;
                    // With no contentImg, the image view is cleared of what it last showed.
                    if (listImg != null) {
                        Context context = holder.itemView.getContext();
                        ShapeableImageView ivVhBasePost = basePostBinding.ivVhBasePost;
                        ImageLoader.load(context, listImg, ivVhBasePost);
                    } else {
                        Glide.with(holder.itemView.getContext()).clear(basePostBinding.ivVhBasePost);
                    }
                    basePostBinding.root.setOnClickListener(new TextPostOnClick(holder, position, item));
                }
                return;
            }
        } else {
            if (textPostBinding != null) {
                // In this binding the field named content holds the header, title shows the
                // shortened post content and subtitle shows userTitle.
                PromptIncludeBinding header = textPostBinding.content;
                PostViewHolder.bindHeader(item, header);
                textPostBinding.subtitle.setText(item.userTitle);
                String content = ViewExtensions.formatText(item.content);
                if (content.length() >= 200)
                    content = StringsKt.substring(content, new IntRange(0, 197)) + "...";
                textPostBinding.title.setText(content);
                // For text posts only the row root gets a click listener.
                textPostBinding.root.setOnClickListener(new TextPostOnClick(holder, position, item));
            }
            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null postType maps to 1, so such items use the text layout; any other value passes
        // through unchanged, for example 2, which onCreateViewHolder() rejects.
        PostItem item = posts.get(position);
        Integer postType = item.postType;
        return postType != null ? postType : 1;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the checked Exception is thrown as is without a throws clause.
        throw (T) thrown;
    }
}
