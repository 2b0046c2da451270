/*
 * Answer envelope whose data is one PageBean page of OrderBean items.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.OrderBean;

public class OrderListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<OrderBean> {}
}
