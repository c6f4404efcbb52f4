/*
 * Room entity for the CERTIFICATE table holding an image string, a received date and an isFilled
 * int; value equality and hashing cover all four columns, including the generated id.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "CERTIFICATE")
public final class ItemCertificate {
    /**
     * Left at 0 so Room treats it as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    @NonNull
    public String image;
    @NonNull
    public String receivedDate;
    /**
     * The column default and the constructor both start isFilled at 0.
     */
    @ColumnInfo(defaultValue = "0")
    public int isFilled  = 0;

    public ItemCertificate(@NonNull String image, @NonNull String receivedDate ) {
        this.image = image;
        this.receivedDate = receivedDate;
        this.isFilled  = 0;
    }


    @Override
    public String toString() {
        return "ItemCertificate(id=" + this.id + ", image=" + this.image + ", receivedDate=" + this.receivedDate + ", isFilled=" + this.isFilled + ')';
    }

    @Override
    public int hashCode() {
        int result = this.id * 31;
        int imageHash = HashCodes.accumulate(this.image, result, 31);
        return HashCodes.accumulate(this.receivedDate, imageHash, 31) + this.isFilled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof  ItemCertificate)) {
            return false;
        }
         ItemCertificate s1 = ( ItemCertificate) obj;
        // Because id is compared, a new object with id 0 is not equal to the same row loaded back
        // with its generated id.
        return this.id == s1.id && Intrinsics.areEqual(this.image, s1.image) && Intrinsics.areEqual(this.receivedDate, s1.receivedDate) && this.isFilled == s1.isFilled;
    }
}
