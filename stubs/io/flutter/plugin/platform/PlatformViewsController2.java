package io.flutter.plugin.platform;

/**
 * Stand-in for Flutter's second platform views controller; it hosts no platform views here and is
 * only handed to the text input plugin.
 */
public class PlatformViewsController2 {
}
