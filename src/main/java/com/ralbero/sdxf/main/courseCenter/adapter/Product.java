package com.ralbero.sdxf.main.courseCenter.adapter;

import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;

import java.util.List;

/**
 * One section of the course centre: a column title and the folders listed under it.
 */
public class Product {
    private String title;
    private List<FolderQueryBean.FolderListBean> des;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FolderQueryBean.FolderListBean> getDes() {
        return des;
    }

    public void setDes(List<FolderQueryBean.FolderListBean> des) {
        this.des = des;
    }
}
