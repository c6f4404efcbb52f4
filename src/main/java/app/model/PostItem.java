/*
 * Parcelable post record: the constructor checks six required strings, writeToParcel writes every
 * field in declaration order, and PostItemCreator reads them back in that same order through the
 * constructor, so its checks also run on unparcelling. postType is optional and travels behind a
 * 0/1 presence int. equals and hashCode cover every field, including the mutable ones, so changing
 * a field alters the hash of an item already held in a hash set or map.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PostItem implements Parcelable {

    /**
     * Android finds this creator through the static CREATOR field when reading a PostItem from a
     * parcel.
     */
    public static final Parcelable.Creator<PostItem> CREATOR = new PostItemCreator();

    /**
     * postId, tag, createdAt and lastModified are final; the other fields can be reassigned after
     * construction.
     */
    public final int postId;
    public final String tag;
    public String userImg;
    public String userTitle;
    public String pricing ;
    public String content ;
    public String contentImg ;
    public String contentVideo;
    public String contentAudio;
    public String webLink;
    public final String createdAt;
    public final String lastModified;
    public Integer postType;

    public PostItem(int postId, String tag, String userImg, String userTitle,
                    String pricing, String content, String contentImg,
                    String contentVideo, String contentAudio, String webLink, String createdAt,
                    String lastModified,Integer postType) {
        super();
        // Only these six are required; contentImg, contentVideo, contentAudio, webLink,
        // lastModified and postType may be null. Kotlin's checkNotNullParameter throws when a
        // checked argument is null.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(userImg, "userImg");
        Intrinsics.checkNotNullParameter(userTitle, "userTitle");
        Intrinsics.checkNotNullParameter(pricing, "pricing");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.postId = postId;
        this.tag = tag;
        this.userImg = userImg;
        this.userTitle  =userTitle ;
        this.pricing =pricing ;

        this.content =content ;
        this.contentImg = contentImg;
        this.contentVideo=contentVideo;
        this.contentAudio=contentAudio;
        this.webLink=webLink;
        this.createdAt = createdAt;
        this.lastModified = lastModified;
        this.postType = postType;


    }

    /**
     * 0 declares no file descriptors among the contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format; PostItemCreator must read in exactly this order, so
     * adding a field means changing both.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.postId);
        out.writeString(this.tag);
        out.writeString(this.userImg);
        out.writeString(this.userTitle);
        out.writeString(this.pricing);
        out.writeString(this.content);
        out.writeString(this.contentImg);
        out.writeString(this.contentVideo);
        out.writeString(this.contentAudio);
        out.writeString(this.webLink);
        out.writeString(this.createdAt);
        out.writeString(this.lastModified);
        Integer num = this.postType;
        // Null writes just 0; postType 7 writes 1 then 7, so the reader checks the flag before
        // reading a value.
        if (num == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(num);
    }

    public String toString() {
        return "PostItem(postId=" + postId + ", tag=" + tag + ", userImg=" + userImg + ", userTitle=" + userTitle + ", pricing=" +
                pricing + ", content=" + content + ", contentImg=" + contentImg + ", contentVideo=" + contentVideo + ", contentAudio=" +
                contentAudio + ", webLink=" + webLink + ", createdAt=" + createdAt + ", lastModified=" + lastModified + ", postType=" + postType + ')' ;
    }

    public int hashCode() {
        // Required strings are folded with HashCodes.accumulate; nullable ones add 0 when null
        // before the multiply by 31, and postType is added last without a multiply.
        int result = this.postId * 31;
        result = HashCodes.accumulate(tag, result, 31);
        result = HashCodes.accumulate(userImg, result, 31);
        result = HashCodes.accumulate(userTitle, result, 31);
        result = HashCodes.accumulate(pricing, result, 31);
        result = HashCodes.accumulate(content, result, 31);
        result = (result + (contentImg == null ? 0 : contentImg.hashCode())) * 31;
        result = (result + (contentVideo == null ? 0 : contentVideo.hashCode())) * 31;
        result = (result + (contentAudio == null ? 0 : contentAudio.hashCode())) * 31;
        result = (result + (webLink == null ? 0 : webLink.hashCode())) * 31;
        result = HashCodes.accumulate(createdAt, result, 31);
        result = (result + (lastModified == null ? 0 : lastModified.hashCode())) * 31;
        return result + (postType == null ? 0 : postType.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof  PostItem)) {
            return false;
        }
         PostItem s1 = ( PostItem) other;
        // Every field takes part, with null matching null through Intrinsics.areEqual.
        return this.postId == s1.postId && Intrinsics.areEqual(this.tag, s1.tag) &&


            Intrinsics.areEqual(this.userImg, s1.userImg) &&Intrinsics.areEqual(this.userTitle, s1.userTitle) &&Intrinsics.areEqual(this.pricing, s1.pricing) &&Intrinsics.areEqual(this.content, s1.content) &&
            Intrinsics.areEqual(this.contentImg, s1.contentImg) && Intrinsics.areEqual(this.contentVideo, s1.contentVideo)
                && Intrinsics.areEqual(this.contentAudio, s1.contentAudio)
                && Intrinsics.areEqual(this.webLink, s1.webLink)
                && Intrinsics.areEqual(this.createdAt, s1.createdAt) &&
            Intrinsics.areEqual(this.lastModified, s1.lastModified) &&
            Intrinsics.areEqual(this.postType, s1.postType);
    }

    /**
     * Rebuilds a PostItem from a parcel written by writeToParcel.
     */
    public static final class PostItemCreator implements Creator {
       

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            PostItem item;
            // Java evaluates arguments left to right, so the reads happen in write order; the last
            // argument reads the presence int and then the value only when it is not 0. A null in
            // any of the six required string slots makes the constructor throw.
            item = new PostItem(parcel.readInt(),
                    parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readString(),parcel.readInt() == 0 ? null :
                     parcel.readInt());
            return item;
        }

        @Override
        public final Object[] newArray(int size) {
            // Lets Android allocate typed arrays when unparcelling an array or list of posts.
            return new PostItem[size];
        }
    }


}
