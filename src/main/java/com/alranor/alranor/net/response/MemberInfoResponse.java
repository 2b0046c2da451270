/*
 * Answer envelope whose data member is one MemberBean, returned by getData as parsed.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.MemberBean;

public class MemberInfoResponse extends BaseResponse {

    private MemberBean data;

    public MemberBean getData() {
        return data;
    }
}
