/*
 * Declares a preferences contract that currently has no methods to implement.
 */
package com.branemex.weather.model.Preferences;

public interface PreferencesHelper {

}
