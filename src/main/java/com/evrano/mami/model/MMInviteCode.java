/*
 * Stores a user's invite code, share URL and use count. The values are filled by Gson and kept by
 * ORMLite in the invite table with userId as the key, so each user id identifies one row.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "invite")
public class MMInviteCode {

	private static final long serialVersionUID = 6633614558322183138L;
    /**
     * No SerializedName, so Gson reads the key icode by the field name.
     */
    @DatabaseField
    private String icode;
    @SerializedName("share_url")
	@DatabaseField
    private String shareUrl;
    /**
     * A primitive int, so an absent use_count reads as 0.
     */
    @SerializedName("use_count")
	@DatabaseField
    private int useCount;
    @SerializedName("user_id")
    @DatabaseField(id=true)
    private String userId;
	public String getIcode() {
		return icode;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public int getUseCount() {
		return useCount;
	}
	public String getUserId() {
		return userId;
	}
	public void setIcode(String icode) {
		this.icode = icode;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public void setUseCount(int useCount) {
		this.useCount = useCount;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
    
    
}
