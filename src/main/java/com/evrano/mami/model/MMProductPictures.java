/*
 * Holds three picture lists for a product, detail as MMImage objects and normal and topic as
 * strings; getters return the stored lists themselves and setters replace them, and a list never
 * set stays null.
 */
package com.evrano.mami.model;

import java.util.ArrayList;

public class MMProductPictures {
	private static final long serialVersionUID = -1L;
	private ArrayList<MMImage> detail;
	private ArrayList<String> normal;
	private ArrayList<String> topic;

	public ArrayList<MMImage> getDetail() {
		return detail;
	}

	public ArrayList<String> getNormal() {
		return normal;
	}

	public ArrayList<String> getTopic() {
		return topic;
	}

	public void setDetail(ArrayList<MMImage> detail) {
		this.detail = detail;
	}

	public void setNormal(ArrayList<String> normal) {
		this.normal = normal;
	}

	public void setTopic(ArrayList<String> topic) {
		this.topic = topic;
	}
}
