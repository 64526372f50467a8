/*
 * Holds one item's id, text and category exactly as the constructor receives them.
 */
package com.lordafen.jokespro.model;

public class Item {
	
	private Integer mId;
	private String mText;
	private String mCategory;
	
	public Item(Integer id, String text, String category) {
		mId = id;
		mText = text;
		mCategory = category;
	}
	
	public Integer getId() {
		return mId;
	}
	
	public String getText() {
		// Each literal backslash-n-space becomes two newlines, so stored "A\n B" shows as "A", a
		// blank line, then "B".
		return mText.replace("\\n ", "\n\n");
	}
	
	public String getCategory() {
		return mCategory;
	}
	
	@Override
	public String toString() {
		return getText();
	}
}
