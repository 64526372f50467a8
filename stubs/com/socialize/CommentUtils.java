package com.socialize;

import android.app.Activity;
import android.util.Log;

import com.socialize.entity.Entity;

/**
 * Stand-in for Socialize's comment view: it logs the entity whose comments were asked for.
 */
public final class CommentUtils {
	private static final String TAG = CommentUtils.class.getSimpleName();

	public static void showCommentView(Activity activity, Entity entity) {
		Log.i(TAG, "showCommentView key=" + entity.getKey() + " name=" + entity.getName());
	}
}
