package com.playhaven.android;

/**
 * Stand-in for the PlayHaven ad library's exception.
 */
public class PlayHavenException extends Exception {
}
