/*
 * Carries one CashRecordBean as the data of a BaseResponse reply; getData returns null if the
 * value was never set.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.CashRecordBean;

public class MemberCashViewResponse extends BaseResponse {

    private CashRecordBean data;

    public CashRecordBean getData() {
        return data;
    }

    public void setData(CashRecordBean data) {
        this.data = data;
    }
}
