/*
 * Carries one DynamicBean as the data of a BaseResponse reply, through a plain getter and setter.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.DynamicBean;

public class DynamicViewResponse extends BaseResponse {


    private DynamicBean data;

    public DynamicBean getData() {
        return data;
    }

    public void setData(DynamicBean data) {
        this.data = data;
    }

}
