/*
 * An empty class with no fields or methods.
 */
package com.alranor.alranor.model;

public class CityBean {
}
