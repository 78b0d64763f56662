/*
 * Extends BaseView with two callbacks: one receives an Android Bitmap for a QR code and one
 * receives a PartyMeetInfoBean.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import android.graphics.Bitmap;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;

public interface ISHYKAttendanceView extends BaseView{

    void onQrCodeGet(Bitmap bitmap);

    void onMeetInfoGet(PartyMeetInfoBean partyMeetInfoBean);

}
