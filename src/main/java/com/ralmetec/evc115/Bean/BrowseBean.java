/*
 * Declares a public class with no fields or methods.
 */
package com.ralmetec.evc115.Bean;

public class BrowseBean {
}
