/*
 * Response whose "data" is a JSON array of ShowTemplateModel; with no annotation, Gson matches
 * that key through the field name itself.
 */
package com.quataro.zaoshengbao.bean;

import java.util.List;

public class ExhibitionTemplateListBean extends BaseBean {

    private List<ShowTemplateModel> data;

    public List<ShowTemplateModel> getData() {
        return data;
    }

    public void setData(List<ShowTemplateModel> data) {
        this.data = data;
    }
}
