/*
 * Describes a brand as read from JSON through Gson, with names, counts, a picture reference and
 * whether the current user has fancied it. It also carries one local selection flag that Gson
 * never touches.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

public class MMBrand {

	private static final long serialVersionUID = 6633614558322183138L;
    @SerializedName("chinese_name")
    private String chineseName;
    @SerializedName("english_name")
    private String englishName;
    /**
     * A primitive int, so a count absent from the JSON reads as 0.
     */
    @SerializedName("fancied_users")
    private int fanciedUsers;
    /**
     * The annotation maps the camelCase key fanciedByMe onto the snake_case field fancied_by_me,
     * the reverse of the other fields.
     */
    @SerializedName("fanciedByMe")
    private boolean fancied_by_me;
    @SerializedName("item_nums")
    private int itemNums;
    private String name;
    private String notes;
    private int outlet;
    private String pic;
    
    /**
     * Marked transient, so Gson neither reads nor writes it; it starts false for every parsed
     * brand and changes only through setIsSelected.
     */
    private transient boolean isSelected;

	public String getChineseName() {
		return chineseName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public int getFanciedUsers() {
		return fanciedUsers;
	}

	public int getItemNums() {
		return itemNums;
	}

	public String getName() {
		return name;
	}

	public String getNotes() {
		return notes;
	}

	public int getOutlet() {
		return outlet;
	}

	public String getPic() {
		return pic;
	}

	public boolean isFancied_by_me() {
		return fancied_by_me;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setChineseName(String p_szChineseName) {
		this.chineseName = p_szChineseName;
	}

	public void setEnglishName(String p_szEnglishName) {
		this.englishName = p_szEnglishName;
	}

	public void setFanciedUsers(int p_nFanciedUsers) {
		this.fanciedUsers = p_nFanciedUsers;
	}

	public void setFancied_by_me(boolean p_isFancied) {
		this.fancied_by_me = p_isFancied;
	}

	/**
	 * Paired with the getter isSelected; this is the only way the transient flag changes.
	 */
	public void setIsSelected(boolean p_isSelected) {
		this.isSelected = p_isSelected;
	}

	public void setItemNums(int p_nItemNums) {
		this.itemNums = p_nItemNums;
	}

	public void setName(String p_szName) {
		this.name = p_szName;
	}

	public void setNotes(String p_szNotes) {
		this.notes = p_szNotes;
	}

	public void setOutlet(int p_nOutlet) {
		this.outlet = p_nOutlet;
	}

	public void setPic(String p_szPic) {
		this.pic = p_szPic;
	}
}
