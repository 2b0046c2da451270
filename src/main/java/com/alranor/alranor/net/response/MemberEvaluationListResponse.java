/*
 * Answer envelope whose data is one PageBean page of EvaluationBean items.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.EvaluationBean;

public class MemberEvaluationListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<EvaluationBean> {}
}
