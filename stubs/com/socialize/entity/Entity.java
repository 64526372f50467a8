package com.socialize.entity;

/**
 * Stand-in for a Socialize entity: the key and name that comments are attached to.
 */
public class Entity {
	private final String mKey;
	private final String mName;

	private Entity(String key, String name) {
		mKey = key;
		mName = name;
	}

	public static Entity newInstance(String key, String name) {
		return new Entity(key, name);
	}

	public String getKey() {
		return mKey;
	}

	public String getName() {
		return mName;
	}
}
