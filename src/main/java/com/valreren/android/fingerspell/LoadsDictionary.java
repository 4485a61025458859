/*
 * Callback pair that DictionaryPreloader calls from its thread around loading.
 */
package com.valreren.android.fingerspell;

public interface LoadsDictionary
{
	public void startLoading();
	public void doneLoading();
}
