/*
 * Represents a category or topic entry with an id, names, a path, a URL and two image URLs, filled
 * by Gson. Identity rests on the id alone: equals compares ids ignoring case and hashCode
 * lower-cases the id, so the two agree in hash collections. getShortName cuts the display name to
 * a width budget where ASCII characters count as one unit and all others as two.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class MMCategory {

    private String id;
    private String name;
    private String sname;
    private String path;
    @SerializedName("category_img")
    private String imageUrl;
    private String url;

    /**
     * Defaults to Category; the implicit no-argument constructor runs this initializer, so the
     * default holds when the JSON has no type key.
     */
    private Type type = Type.Category;
	@SerializedName("category_light_image")
    private String imageSelected;
    
    private static final long serialVersionUID = 1L;

	/**
     * 判断id 相同
     */
	@Override
	public boolean equals(Object p_oCate) {

		if (this == p_oCate)
			return true;
		if (! (p_oCate instanceof MMCategory) )
			return false;
		// A null id on either side makes two distinct objects unequal, even when both ids are
		// null.
		if (((MMCategory) p_oCate).id == null || id == null)
			return false;
		
		return ((MMCategory) p_oCate).id.equalsIgnoreCase(id);
	}

	/**
	 * The id in one case, as equals ignores case. A null id hashes to 1.
	 */
	@Override
	public int hashCode() {
		return id != null ? id.toLowerCase(Locale.ROOT).hashCode() : 1;
	}
	
    public String getId() {
		return id;
	}

	public String getImageSelected() {
		return imageSelected;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	/**
	 * Returns null for a null name. Otherwise it copies characters until the width reaches 8:
	 * "ABCDEFGHIJ" gives "ABCDEFGH", and five CJK characters give the first four, width 8.
	 */
	public String getShortName() {
		String szShortName;
    	
		if (name == null)
			szShortName = name;
		else
		{
			StringBuilder sb = new StringBuilder();
			char[] cName = name.toCharArray();

			int num = 0, i; // num 是已取字符的宽度，ASCII 记 1，其他记 2

			for (i = 0; i < cName.length; i++) {
				char c = cName[i];
				// A char is never negative, so only the upper bound decides between width 1 and 2.
				if (c >= 0 && c <= 127)
					num += 1;
				else
					num += 2;

				sb.append(cName[i]);
				// The check comes after the append, so the character that crosses the limit is
				// kept: "ABCDEFG" followed by a CJK character keeps all eight characters, width 9.
				if (num >= 8)
					break;
			}
			szShortName = sb.toString();
		}
		
		return szShortName;
	}

	public String getSname() {
		return sname;
	}

	public Type getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageSelected(String imageSelected) {
		this.imageSelected = imageSelected;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String p_szName) {
		this.name = p_szName;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSname(String p_sName) {
		this.sname = p_sName;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

    public enum Type {
        Topic, Category
    }
}
