/*
 * Carries one DeliveryCorpBean as the data of a BaseResponse reply; it has the same shape as
 * DeliveryCorpViewResponse but is a separate type.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.DeliveryCorpBean;

public class DeliveryCorpFindResponse extends BaseResponse {

    private DeliveryCorpBean data;

    public DeliveryCorpBean getData() {
        return data;
    }

    public void setData(DeliveryCorpBean data) {
        this.data = data;
    }

}
