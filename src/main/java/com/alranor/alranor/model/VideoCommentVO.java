/*
 * Empty class with no fields, so an instance carries no data.
 */
package com.alranor.alranor.model;

public class VideoCommentVO {
}
