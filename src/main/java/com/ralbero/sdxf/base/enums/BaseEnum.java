/*
 * Common contract letting each code enum expose its int code and display label.
 */
package com.ralbero.sdxf.base.enums;

public interface BaseEnum {

    String getDesc();

    int getCode();

}
