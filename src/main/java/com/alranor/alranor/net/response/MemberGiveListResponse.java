/*
 * Answer envelope whose data is one PageBean page of GiveBean items.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.GiveBean;

public class MemberGiveListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<GiveBean> {}
}
