package com.ralbero.sdxf.main.portal.model.bean;

import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

/**
 * One content row of a channel; type is the view type (10 large item, 30 small item).
 */
public class ChannelBean {

    private int type;
    private RelativeContentQueryBean.ContentListBean bean;

    public ChannelBean(int type, RelativeContentQueryBean.ContentListBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RelativeContentQueryBean.ContentListBean getBean() {
        return bean;
    }

    public void setBean(RelativeContentQueryBean.ContentListBean bean) {
        this.bean = bean;
    }
}
