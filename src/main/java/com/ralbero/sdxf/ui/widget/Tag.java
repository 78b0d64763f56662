package com.ralbero.sdxf.ui.widget;

import java.io.Serializable;

/**
 * tag model
 */
public class Tag implements Serializable {

	private static final long serialVersionUID = 2684657309332033242L;

	/** tag id **/
    private int id;
    /** The title of tag **/
    private String title;

	private int leftDrawableResId;
	private int rightDrawableResId;
	private int backgroundResId;
	private boolean isChecked;

    

	public Tag() {
		super();
	}

    
    public Tag(int id, String title){
        this.id = id;
        this.title = title;
    }

    /**
     * @return the leftDrawableResId
     */
	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}

	/**
	 * @param leftDrawableResId
	 *            the leftDrawableResId to set
	 */
	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}

	/**
	 * @return the rightDrawableResId
	 */
	public int getRightDrawableResId() {
		return rightDrawableResId;
	}

	/**
	 * @param rightDrawableResId
	 *            the rightDrawableResId to set
	 */
	public void setRightDrawableResId(int rightDrawableResId) {
		this.rightDrawableResId = rightDrawableResId;
	}

	/**
	 * @return the backgroundResId
	 */
	public int getBackgroundResId() {
		return backgroundResId;
	}

	/**
	 * @param backgroundResId
	 *            the backgroundResId to set
	 */
	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	/**
	 * @return the isChecked
	 */
	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * @param isChecked
	 *            the isChecked to set
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}




    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
