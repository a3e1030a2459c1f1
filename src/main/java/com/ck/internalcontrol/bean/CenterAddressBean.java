/*
 * Only the nested ListBean carries data. Its constructor sets only name, so an instance built that
 * way reports null for source and bigType. name has no getter.
 */
package com.ck.internalcontrol.bean;

/**
 * 中央仓库地址列表的一项。
 */
public class CenterAddressBean {

    public static class ValueBean {

        public static class ListBean {
            private String name;
            private String source;
            private String bigType;

            public ListBean(String name) {
                this.name = name;
            }

            public String getSource() {
                return source;
            }

            public String getBigType() {
                return bigType;
            }
        }
    }
}
