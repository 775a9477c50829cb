/*
 * Represents an image by a large URL, an optional small URL, a pixel size and a product id. It is
 * read from JSON through Gson and written to and rebuilt from an Android Parcel. Equality and
 * hashing depend only on the large URL, ignoring case. getLocalPath builds a file path under
 * StorageUtil.getOnlinePath from the file name that MMUtils derives from a URL.
 */
package com.evrano.mami.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.StorageUtil;

import java.util.Locale;

public class MMImage implements Parcelable{

    private static final long serialVersionUID = 292511686824098847L;
    /**
     * The JSON key url fills large; small, width, height and productId are matched by their own
     * names.
     */
    @SerializedName("url")
    private String large;
    private String small;
    private int width;
    private int height;
    private String productId;
    
    public MMImage()
    {
    	super();
    }
    
    /**
     * Reads the fields in the order writeToParcel writes them: large, small, width, height,
     * productId. Any change to one method must be made in the other, or values land in the wrong
     * fields.
     */
    protected MMImage(Parcel in) {
        large = in.readString();
        small = in.readString();
        width = in.readInt();
        height = in.readInt();
        productId= in.readString();
    }

    /**
     * Width and height stay 0 and productId stays null until they are set.
     */
    public MMImage(String large, String small) {
        this.large = large;
        this.small = small;
    }

    public MMImage(String large) {
        this.large = large;
    }
    

    /**
     * Static form of the path for any URL: the online storage directory, a slash, then the name
     * MMUtils.getFileName returns for the URL with true as its second argument.
     */
    public static String getLocalPath(String url) {
        return StorageUtil.getOnlinePath() + "/"
                + MMUtils.getFileName(url, true);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Two images are equal when their large URLs match ignoring case. An image without a large
     * URL equals only itself.
     */
    @Override
    public boolean equals(Object imageObj) {
        if (this == imageObj)
            return true;
        if (!(imageObj instanceof MMImage))
            return false;
        if (large != null && large.equalsIgnoreCase(((MMImage) imageObj).large))
            return true;
        else
            return false;
    }

    
    public int getHeight() {
        return height;
    }

    public String getLarge() {
        return large;
    }

    /**
     * Same result as calling the static getLocalPath with this image's large URL.
     */
    public String getLocalPath() {
        return StorageUtil.getOnlinePath() + "/"
                + MMUtils.getFileName(large, true);
    }
    
    public String getProductId() {
        return productId;
    }
    
    public String getSmall() {
        return small;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The hash uses only the large URL, matching the field equals compares, in one case as equals
     * ignores case. A null URL hashes to 1.
     */
    @Override
    public int hashCode() {
        return large != null ? large.toLowerCase(Locale.ROOT).hashCode() : 1;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLarge(String large) {
        this.large = large;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setWidth(int width) {
        this.width = width;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(large);
        dest.writeString(small);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(productId);
    }
    
    /**
     * Android calls this CREATOR to rebuild images from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<MMImage> CREATOR = new Parcelable.Creator<MMImage>() {
        @Override
        public MMImage createFromParcel(Parcel in) {
            return new MMImage(in);
        }

        @Override
        public MMImage[] newArray(int size) {
            return new MMImage[size];
        }
    };
    
    
}
