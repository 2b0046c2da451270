/*
 * Carries a list of DeliveryCorpBean as the data of a BaseResponse reply; the list is returned as
 * stored and is null if never set.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.DeliveryCorpBean;

import java.util.List;

public class DeliveryCorpListResponse extends BaseResponse {
    private List<DeliveryCorpBean> data;

    public List<DeliveryCorpBean> getData() {
        return data;
    }

    public void setData(List<DeliveryCorpBean> data) {
        this.data = data;
    }
}
