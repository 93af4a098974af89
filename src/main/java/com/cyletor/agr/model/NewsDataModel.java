/*
 * Nests a list two levels down: the outer object holds funcdata, which holds a list of items, each
 * with a title and a smallpic String. Reaching an item needs getFuncdata().getList(), and either
 * step returns null if not set.
 */
package com.cyletor.agr.model;

import java.io.Serializable;
import java.util.List;

public class NewsDataModel {
    private FuncdataBean funcdata;

    public FuncdataBean getFuncdata() {
        return funcdata;
    }

    public void setFuncdata(FuncdataBean funcdata) {
        this.funcdata = funcdata;
    }

    public static class FuncdataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only this innermost class is Serializable; the two outer classes are not, so writing
         * them with Java serialization throws NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String smallpic;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSmallpic() {
                return smallpic;
            }

            public void setSmallpic(String smallpic) {
                this.smallpic = smallpic;
            }
        }
    }
}
