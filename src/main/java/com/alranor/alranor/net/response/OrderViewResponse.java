/*
 * Answer envelope whose data member is one OrderBean, read through getData.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.OrderBean;

public class OrderViewResponse extends BaseResponse {

    private OrderBean data;

    public OrderBean getData() {
        return data;
    }
}
