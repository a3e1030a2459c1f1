/*
 * Models a two-level resource catalogue: a list of ValueBean groups, each with a name, a typeKey,
 * an id and a list of ChildrenBean resources carrying id, resourceName and resourceCode. A
 * resource name is reached as getValue().get(i).getChildren().get(j).getResourceName().
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class ResourceBasicInfoBean {
    /**
     * Null until setValue runs; this list and each group's children list are held by reference,
     * and either may be null.
     */
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Group and child each have their own id field; the class does not link a child's id to its
     * group's.
     */
    public static class ValueBean {
        private List<ChildrenBean> children;
        private String name;
        private String typeKey;
        private String id;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public void setTypeKey(String typeKey) {
            this.typeKey = typeKey;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class ChildrenBean {
            private String id;
            private String resourceName;
            private String resourceCode;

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

            public String getResourceCode() {
                return resourceCode;
            }

            public void setResourceCode(String resourceCode) {
                this.resourceCode = resourceCode;
            }
        }
    }
}
