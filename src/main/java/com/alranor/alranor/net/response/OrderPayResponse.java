/*
 * Adds nothing to BaseResponse; it only gives this reply a type of its own.
 */
package com.alranor.alranor.net.response;

public class OrderPayResponse extends BaseResponse {
}
