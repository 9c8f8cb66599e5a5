/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ralmetec.evc115.Bean;

public class EmptyDateBean
{
}
