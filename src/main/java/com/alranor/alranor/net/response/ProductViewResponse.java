/*
 * Answer envelope whose data member is one ProductBean, read through getData.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.ProductBean;

public class ProductViewResponse extends BaseResponse {

    private ProductBean data;

    public ProductBean getData() {
        return data;
    }
}
