/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

public class CacheModal {
}
