/*
 * Keeps the user fields from a login reply behind plain getters and setters, with the VIP record
 * and the profile nested as their own objects. Every field starts unset: the strings and objects
 * are null and userType is 0. Callers read VIP status through isVip, which folds a missing vipInfo
 * into false.
 */
package com.allavio.provider.data.bean;

/**
 * The logged-in user as the login calls return it. VIP status comes from {@link #vipInfo}.
 */
public class UserInfo {
    private String userId;
    private String token;
    private String loginToken;
    private String userName;
    private String telephone;
    private String email;
    private String savedAccount;
    private int userType;
    /**
     * May be null when the reply has no VIP record, so read it through isVip rather than calling
     * getVipInfo().isVip() directly.
     */
    private VipInfo vipInfo;
    private UserDetail userDetail;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getLoginToken() { return loginToken; }
    public void setLoginToken(String loginToken) { this.loginToken = loginToken; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getSavedAccount() { return savedAccount; }
    public void setSavedAccount(String savedAccount) { this.savedAccount = savedAccount; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public VipInfo getVipInfo() { return vipInfo; }
    public void setVipInfo(VipInfo vipInfo) { this.vipInfo = vipInfo; }
    public UserDetail getUserDetail() { return userDetail; }
    public void setUserDetail(UserDetail userDetail) { this.userDetail = userDetail; }

    /**
     * Returns false when vipInfo is null, and otherwise whatever VipInfo reports. A user without a
     * VIP record therefore reads as non-VIP instead of raising a NullPointerException.
     */
    public boolean isVip() {
        return vipInfo != null && vipInfo.isVip();
    }
}
