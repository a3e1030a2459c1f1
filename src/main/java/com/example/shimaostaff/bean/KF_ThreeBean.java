/*
 * Pairs a boolean state with a ValueBean of nine String fields whose names end in flow, each with
 * its own getter and setter. No field is computed from another and nothing checks the values, so
 * every one is null until set and comes back exactly as stored. The snake_case field names carry
 * through to the accessor names, such as getCustomer_repair_flow.
 */
package com.example.shimaostaff.bean;

public class KF_ThreeBean {

    private boolean state;
    /**
     * Null until setValue runs; state is stored separately and does not guard it, so callers must
     * check value for null even when state is true.
     */
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private String customer_repair_flow;
        private String customer_enquiry_flow;
        private String customer_complain_flow;
        /**
         * daliy_order_flow is spelled this way in the field, getter and setter alike, so any code
         * reading it must call getDaliy_order_flow exactly.
         */
        private String daliy_order_flow;
        private String hx_ext_customer_repair_flow;
        private String hx_rectification_order_flow;
        private String hx_temporary_flow;
        private String demand_order_flow;
        /**
         * A separate field from customer_complain_flow; setting one does not touch the other, and
         * a caller choosing between them must read both getters.
         */
        private String customer_complain_flow_fz;

        public String getCustomer_complain_flow_fz() {
            return customer_complain_flow_fz;
        }

        public void setCustomer_complain_flow_fz(String customer_complain_flow_fz) {
            this.customer_complain_flow_fz = customer_complain_flow_fz;
        }

        public String getDaliy_order_flow() {
            return daliy_order_flow;
        }

        public void setDaliy_order_flow(String daliy_order_flow) {
            this.daliy_order_flow = daliy_order_flow;
        }

        public String getDemand_order_flow() {
            return demand_order_flow;
        }

        public void setDemand_order_flow(String demand_order_flow) {
            this.demand_order_flow = demand_order_flow;
        }

        public String getHx_ext_customer_repair_flow() {
            return hx_ext_customer_repair_flow;
        }

        public void setHx_ext_customer_repair_flow(String hx_ext_customer_repair_flow) {
            this.hx_ext_customer_repair_flow = hx_ext_customer_repair_flow;
        }

        public String getHx_rectification_order_flow() {
            return hx_rectification_order_flow;
        }

        public void setHx_rectification_order_flow(String hx_rectification_order_flow) {
            this.hx_rectification_order_flow = hx_rectification_order_flow;
        }

        public String getHx_temporary_flow() {
            return hx_temporary_flow;
        }

        public void setHx_temporary_flow(String hx_temporary_flow) {
            this.hx_temporary_flow = hx_temporary_flow;
        }

        public String getCustomer_repair_flow() {
            return customer_repair_flow;
        }

        public void setCustomer_repair_flow(String customer_repair_flow) {
            this.customer_repair_flow = customer_repair_flow;
        }

        public String getCustomer_enquiry_flow() {
            return customer_enquiry_flow;
        }

        public void setCustomer_enquiry_flow(String customer_enquiry_flow) {
            this.customer_enquiry_flow = customer_enquiry_flow;
        }

        public String getCustomer_complain_flow() {
            return customer_complain_flow;
        }

        public void setCustomer_complain_flow(String customer_complain_flow) {
            this.customer_complain_flow = customer_complain_flow;
        }
    }
}
