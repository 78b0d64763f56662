package com.ralbero.sdxf.main.personalCenter.modal;

import com.ralbero.sdxf.base.baseMvp.BaseModel;

/**
 * 功能：注册模型层
 */

public class RegisterModal extends BaseModel {
}
