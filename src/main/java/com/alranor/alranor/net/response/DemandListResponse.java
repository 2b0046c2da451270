/*
 * Answer envelope whose data is one PageBean page of DemandBean items.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.DemandBean;

public class DemandListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<DemandBean> {}
}
