/*
 * Callback taking a tag string; X5WebViewJSFunction implements it with an empty body.
 */
package com.branemex.weather.ui.h5;

public interface  WebViewJavaScriptFunction{
    void onJsFunctionCalled(String tag);
}
