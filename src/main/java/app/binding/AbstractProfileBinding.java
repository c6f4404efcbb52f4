/*
 * Holds the views of a profile screen, including action buttons, the profile image, level, points
 * and rank texts, a certificate list with its empty-state image and an included ad banner binding,
 * plus the ItemProfile variable that the concrete binding turns into text.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.c2d.lattsaung.model.data.ItemProfile;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    public static final int NONE = 0;

    /**
     * Last value passed to setProfile; it may be null, and the implementation then still formats
     * its strings with null arguments.
     */
    public ItemProfile profile;

    public final MaterialButton btnProfileBack;

    public final AdsIncludeBinding profileBanner;

    public final RecyclerView profileCertificates;

    public final MaterialButton profileCopySk;

    public final MaterialButton profileEdit;

    public final AppCompatImageView profileImg;

    public final AppCompatTextView profileLevel;

    public final AppCompatImageView profileNoCertificate;

    public final AppCompatTextView profilePoints;

    public final AppCompatTextView profileRank;

    public final MaterialButton profileSync;

    public AbstractProfileBinding(Object obj, View view, MaterialButton backButton, AdsIncludeBinding bannerAds,
                                  RecyclerView certificates, MaterialButton copySkButton, MaterialButton editButton,
                                  AppCompatImageView profileImage, AppCompatTextView profileLevel,
                                  AppCompatImageView imgNoCertificate, AppCompatTextView profilePoints,
                                  AppCompatTextView profileRank, MaterialButton syncButton) {
        // Zero observable slots, so changes made inside an ItemProfile are not seen; only passing
        // a new profile to setProfile refreshes the texts.
        super(obj, view, 0);
        this.btnProfileBack = backButton;
        this.profileBanner = bannerAds;
        this.profileCertificates = certificates;
        this.profileCopySk = copySkButton;
        this.profileEdit = editButton;
        this.profileImg = profileImage;
        this.profileLevel = profileLevel;
        this.profileNoCertificate = imgNoCertificate;
        this.profilePoints = profilePoints;
        this.profileRank = profileRank;
        this.profileSync = syncButton;
    }

    /**
     * Implementations store the profile, mark it dirty and request a rebind, so the views update
     * on the next binding pass rather than during this call.
     */
    public abstract void setProfile(ItemProfile profile);
}
