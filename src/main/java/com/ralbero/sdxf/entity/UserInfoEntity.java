package com.ralbero.sdxf.entity;

/**
 * Holder for the signed-in user's details. The screens that create it keep the details in
 * HAccountManager, so it carries no fields.
 */
public class UserInfoEntity {
}
