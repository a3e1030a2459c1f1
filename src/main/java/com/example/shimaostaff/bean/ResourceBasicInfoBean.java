package com.example.shimaostaff.bean;

import java.util.List;

public class ResourceBasicInfoBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private List<ChildrenBean> children;
        private String name;
        private String typeKey;
        private String id;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public String getId() {
            return id;
        }

        public static class ChildrenBean {
            private String id;
            private String resourceName;
            private List<String> resourceCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public List<String> getResourceCode() {
                return resourceCode;
            }
        }
    }
}
