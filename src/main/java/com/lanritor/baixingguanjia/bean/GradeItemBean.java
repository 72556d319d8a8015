package com.lanritor.baixingguanjia.bean;

/**
 * A rating label of the steward's rating popup and whether it is ticked.
 */
public class GradeItemBean {

    public static class DataBean {
        private String values;
        private boolean ischecked;

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
