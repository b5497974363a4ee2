/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.allavio.provider.attribute;

public class DateTypeHolder {
}
