/*
 * Models a reply whose data holds a list of payment plugins, each with a string id and a payment
 * name. The nested classes follow the JSON shape shown in the comment below: data, then a
 * paymentPlugins array, then one object per plugin.
 */
package com.alranor.alranor.net.response;

import java.util.List;

public class OrderPaymentPluginsResponse extends BaseResponse {

    /**
     * data : {"paymentPlugins":[{"id":"WX_APP","paymentName":null}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PaymentPluginsBean> paymentPlugins;

        public List<PaymentPluginsBean> getPaymentPlugins() {
            // Returns the list as stored, which is null if the payload had no paymentPlugins.
            return paymentPlugins;
        }

        public void setPaymentPlugins(List<PaymentPluginsBean> paymentPlugins) {
            this.paymentPlugins = paymentPlugins;
        }

        public static class PaymentPluginsBean {
            /**
             * id : WX_APP
             * paymentName : null
             */

            private String id;
            /**
             * This field is typed as Object because the sample value is null, so callers must
             * check its runtime type before they use it.
             */
            private Object paymentName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getPaymentName() {
                return paymentName;
            }

            public void setPaymentName(Object paymentName) {
                this.paymentName = paymentName;
            }
        }
    }
}
