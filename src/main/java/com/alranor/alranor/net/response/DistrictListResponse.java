/*
 * Carries a list of DistrictBean as the data of a BaseResponse reply; the list is returned as
 * stored and is null if never set.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.DistrictBean;

import java.util.List;

public class DistrictListResponse extends BaseResponse {
    private List<DistrictBean> data;

    public List<DistrictBean> getData() {
        return data;
    }

    public void setData(List<DistrictBean> data) {
        this.data = data;
    }
}
