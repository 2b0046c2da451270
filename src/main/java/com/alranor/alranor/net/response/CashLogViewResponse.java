/*
 * Carries one CashBean as the data of a BaseResponse reply; getData returns null if the value was
 * never set.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.CashBean;

public class CashLogViewResponse extends BaseResponse {

    private CashBean data;

    public CashBean getData() {
        return data;
    }

    public void setData(CashBean data) {
        this.data = data;
    }

}
