/*
 * Answer envelope whose data is one PageBean page of ProductBean items.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.ProductBean;

public class ProductListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<ProductBean> {}
}
