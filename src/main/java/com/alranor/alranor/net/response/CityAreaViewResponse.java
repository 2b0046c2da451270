/*
 * Carries one CityBean as the data of a BaseResponse reply, through a plain getter and setter.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.CityBean;

public class CityAreaViewResponse extends BaseResponse {
    private CityBean data;

    public CityBean getData() {
        return data;
    }

    public void setData(CityBean data) {
        this.data = data;
    }
}
