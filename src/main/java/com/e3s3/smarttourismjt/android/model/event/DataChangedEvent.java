package com.e3s3.smarttourismjt.android.model.event;

/**
 * The average rating of an object changed.
 */
public class DataChangedEvent {

	private String id;
	private float star;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}
}
