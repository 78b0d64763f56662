/*
 * Singleton that keeps the logged-in account's profile in memory and mirrors each setter into
 * shared preferences. The constructor loads everything once: first the person and group
 * credentials, then the last user, then that user's type, which picks which credential pair
 * becomes the current user and pass. Most profile keys have the current user appended, so each
 * account keeps its own values. For example, user "abc" stores phone under "sdxf_phoneabc".
 */
package com.ralbero.sdxf.engine;

import com.ralbero.sdxf.utils.SharedPreferenceHelper;

public class HAccountManager {

    /**
     * Created lazily on first access with no locking, so all access is expected on one thread.
     */
    private static HAccountManager mInstance;

    /*Key*/
    private static final String KEY_USER = "sdxf_user";

    private static final String KEY_PHONE = "sdxf_phone";

    private static final String KEY_NAME = "sdxf_name";

    private static final String KEY_ID = "sdxf_id";

    private static final String KEY_AVATAR_URL = "sdxf_avatar_url";

    private static final String KEY_AGE = "sdxf_age";

    private static final String KEY_SEX = "sdxf_sex";

    private static final String KEY_BIRTH = "sdxf_birth";

    private static final String KEY_FAV = "sdxf_fav";

    private static final String KEY_JOIN_DATE = "sdxf_join_date";

    private static final String KEY_ADDRESS = "sdxf_address";

    private static final String KEY_INFO = "sdxf_info";

    private static final String KEY_GROUP_NAME = "sdxf_group_name";

    private static final String KEY_GROUP_ID = "sdxf_group_id";

    private static final String KEY_ACTIVITY_CNT = "sdxf_activity_cnt";

    private static final String KEY_PERSON_CNT = "sdxf_person_cnt";

    private static final String KEY_PERSON_USER = "sdxf_person_user";

    private static final String KEY_GROUP_USER = "sdxf_group_user";

    private static final String KEY_PERSON_PASS = "sdxf_person_pass";

    private static final String KEY_GROUP_PASS = "sdxf_group_pass";

    private static final String KEY_PASS = "sdxf_pass";

    private static final String KEY_TYPE = "sdxf_type";

    private static final String KEY_IS_GUIDE_PLAY = "sdxf_is_guide_play";

    private static final String KEY_GROUP_CNT = "sdxf_group_cnt";

    private String phone;

    private String name;

    private String id;

    private String avatarUrl;

    private String age;

    private String sex;

    private String birth;

    private String fav;

    private String joinDate;

    private String address;

    private String info;

    private String groupName;

    private String groupId;

    private String activityCnt;

    private String personCnt;

    private String personUser;

    private String groupUser;

    private String personPass;

    private String groupPass;

    private String user;

    private String pass;

    private String type;

    private String isGuidePlay;

    private String groupCnt;

    private HAccountManager() {
        personUser = SharedPreferenceHelper.getString(KEY_PERSON_USER, "");
        groupUser = SharedPreferenceHelper.getString(KEY_GROUP_USER, "");
        personPass = SharedPreferenceHelper.getString(KEY_PERSON_PASS, "");
        groupPass = SharedPreferenceHelper.getString(KEY_GROUP_PASS, "");

        user = SharedPreferenceHelper.getString(KEY_USER, "");
        pass = SharedPreferenceHelper.getString(KEY_PASS, "");

        // The type is looked up using the user saved under KEY_USER, before user is replaced by
        // the person or group account.
        type = SharedPreferenceHelper.getString(KEY_TYPE + user, "");
        // Any type other than "group" or "person" keeps the user and pass loaded from KEY_USER and
        // KEY_PASS.
        if (type != null && type.equals("group")) {
            user = groupUser;
            pass = groupPass;
        } else if (type != null && type.equals("person")) {
            user = personUser;
            pass = personPass;
        }

        // Each of these reads uses the user chosen above, so they load only that account's
        // profile.
        phone = SharedPreferenceHelper.getString(KEY_PHONE + user, "");
        name = SharedPreferenceHelper.getString(KEY_NAME + user, "");
        id = SharedPreferenceHelper.getString(KEY_ID + user, "");
        avatarUrl = SharedPreferenceHelper.getString(KEY_AVATAR_URL + user, "");
        age = SharedPreferenceHelper.getString(KEY_AGE + user, "");
        sex = SharedPreferenceHelper.getString(KEY_SEX + user, "");
        birth = SharedPreferenceHelper.getString(KEY_BIRTH + user, "");
        fav = SharedPreferenceHelper.getString(KEY_FAV + user, "");
        joinDate = SharedPreferenceHelper.getString(KEY_JOIN_DATE + user, "");
        address = SharedPreferenceHelper.getString(KEY_ADDRESS + user, "");
        info = SharedPreferenceHelper.getString(KEY_INFO + user, "");
        groupName = SharedPreferenceHelper.getString(KEY_GROUP_NAME + user, "");
        groupId = SharedPreferenceHelper.getString(KEY_GROUP_ID + user, "");
        activityCnt = SharedPreferenceHelper.getString(KEY_ACTIVITY_CNT + user, "");
        personCnt = SharedPreferenceHelper.getString(KEY_PERSON_CNT + user, "");
        // Not suffixed by user, so this value is shared by all accounts on the device.
        isGuidePlay = SharedPreferenceHelper.getString(KEY_IS_GUIDE_PLAY, "");
        groupCnt = SharedPreferenceHelper.getString(KEY_GROUP_CNT + user, "");
    }

    public static HAccountManager sharedInstance() {
        if (mInstance == null) {
            mInstance = new HAccountManager();
        }
        return mInstance;
    }


    public String getUser() {
        return user;
    }

    /**
     * Only the field and KEY_USER change. The profile fields already in memory are not reloaded,
     * and later per-user setters write under the new user's keys. So call this before setting that
     * user's profile.
     */
    public void setUser(String user) {
        this.user = user;
        SharedPreferenceHelper.saveString(KEY_USER, user);
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
        SharedPreferenceHelper.saveString(KEY_PASS, pass);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // The key takes the user as it is when this setter is called, not the user that was
        // current when phone was loaded.
        SharedPreferenceHelper.saveString(KEY_PHONE + user, phone);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Stored under the current user. The constructor later reads it back by the user saved in
        // KEY_USER to choose between the person and group credentials.
        SharedPreferenceHelper.saveString(KEY_TYPE + user, type);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        SharedPreferenceHelper.saveString(KEY_NAME + user, name);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        SharedPreferenceHelper.saveString(KEY_ID + user, id);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        SharedPreferenceHelper.saveString(KEY_AVATAR_URL + user, avatarUrl);
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
        SharedPreferenceHelper.saveString(KEY_AGE + user, age);
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        SharedPreferenceHelper.saveString(KEY_SEX + user, sex);
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
        SharedPreferenceHelper.saveString(KEY_BIRTH + user, birth);
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
        SharedPreferenceHelper.saveString(KEY_FAV + user, fav);
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
        SharedPreferenceHelper.saveString(KEY_JOIN_DATE + user, joinDate);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        SharedPreferenceHelper.saveString(KEY_ADDRESS + user, address);
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
        SharedPreferenceHelper.saveString(KEY_INFO + user, info);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        SharedPreferenceHelper.saveString(KEY_GROUP_NAME + user, groupName);
    }

    public String getActivityCnt() {
        return activityCnt;
    }

    public void setActivityCnt(String activityCnt) {
        this.activityCnt = activityCnt;
        SharedPreferenceHelper.saveString(KEY_ACTIVITY_CNT + user, activityCnt);
    }

    public String getPersonCnt() {
        return personCnt;
    }

    public void setPersonCnt(String personCnt) {
        this.personCnt = personCnt;
        SharedPreferenceHelper.saveString(KEY_PERSON_CNT + user, personCnt);
    }

    public String getPersonUser() {
        return personUser;
    }

    /**
     * Stored under a fixed key shared by all users. It becomes the current user on the next launch
     * only if the saved type is "person".
     */
    public void setPersonUser(String personUser) {
        this.personUser = personUser;
        SharedPreferenceHelper.saveString(KEY_PERSON_USER, personUser);
    }


    public String getGroupUser() {
        return groupUser;
    }

    /**
     * Stored under a fixed key. It becomes the current user on the next launch only if the saved
     * type is "group".
     */
    public void setGroupUser(String groupUser) {
        this.groupUser = groupUser;
        SharedPreferenceHelper.saveString(KEY_GROUP_USER, groupUser);
    }


    public String getPersonPass() {
        return personPass;
    }

    /**
     * Global key. It replaces pass at startup when the saved type is "person".
     */
    public void setPersonPass(String personPass) {
        this.personPass = personPass;
        SharedPreferenceHelper.saveString(KEY_PERSON_PASS, personPass);
    }

    public String getGroupPass() {
        return groupPass;
    }

    /**
     * Global key. It replaces pass at startup when the saved type is "group".
     */
    public void setGroupPass(String groupPass) {
        this.groupPass = groupPass;
        SharedPreferenceHelper.saveString(KEY_GROUP_PASS, groupPass);
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
        SharedPreferenceHelper.saveString(KEY_GROUP_ID + user, groupId);
    }

    public String getIsGuidePlay() {
        return isGuidePlay;
    }

    /**
     * Global key, not per user, matching the constructor's read.
     */
    public void setIsGuidePlay(String isGuidePlay) {
        this.isGuidePlay = isGuidePlay;
        SharedPreferenceHelper.saveString(KEY_IS_GUIDE_PLAY, isGuidePlay);
    }

    public String getGroupCnt() {
        return groupCnt;
    }

    /**
     * Saved under the current user, as with the other per-account counts.
     */
    public void setGroupCnt(String groupCnt) {
        this.groupCnt = groupCnt;
        SharedPreferenceHelper.saveString(KEY_GROUP_CNT + user, groupCnt);
    }
}
