/*
 * Carries one DemandBean as the data of a BaseResponse reply; getData returns null if the value
 * was never set.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.DemandBean;

public class PurchaseDemandViewResponse extends BaseResponse {

    private DemandBean data;

    public DemandBean getData() {
        return data;
    }

    public void setData(DemandBean data) {
        this.data = data;
    }

}
