/*
 * Holds one logistics trace lookup: a success flag and a list of stations with times, all
 * read-only through getters.
 */
package com.alranor.alranor.model;

import java.util.List;

// Kuaidiniao logistics trace, parsed from OrderTracesResponse.data; its JSON keys are capitalised.
public class KDNBean {

    private boolean Success;
    /**
     * Has no initialiser, so it stays null unless filled from the data; check it before iterating.
     */
    private List<TracesBean> Traces;

    public boolean isSuccess() {
        return Success;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public static class TracesBean {

        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }
    }
}
