/*
 * Carries one OrderRefundBean as the data of a BaseResponse reply; getData returns null if the
 * value was never set.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.OrderRefundBean;

public class OrderRefundViewResponse extends BaseResponse {
    private OrderRefundBean data;

    public OrderRefundBean getData() {
        return data;
    }

    public void setData(OrderRefundBean data) {
        this.data = data;
    }

}
