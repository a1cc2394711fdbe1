/*
 * Carries one shop's registration through the audit screens. Each fragment reads it from its
 * arguments under the key "shopRegistBean", which works because the class is Serializable. Its
 * fields fall into four groups: the shop details that AddShopInfoFragment shows and writes back,
 * the owner identity and licence data that ZizhiFragment checks and copies, the bank account that
 * ChooseBankFragment edits, and the audit failure reason. Each fragment's refresh method fills
 * only its own group, so calling all three on one target bean gathers the edited data. No refresh
 * method writes longitude, latitude or reason.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * A shop's registration: shop info, qualification, bank account and the audit failure reason.
 */
public class ShopRegistBean implements Serializable {
    private String shopName;
    private String address;
    /**
     * Held as text. AddShopInfoFragment.refreshRegistBean leaves these two alone, so they keep
     * whatever value the target bean already had.
     */
    private String longitude;
    private String latitude;
    private String linkmanName;
    private String linkmanTel;
    /**
     * ZizhiFragment copies these two into the target bean but never displays or checks them.
     */
    private String legalPersonName;
    private String legalPersonId;
    /**
     * ZizhiFragment counts the ID card as uploaded only when both idPics and idPics1 are
     * non-empty.
     */
    private String idPics;
    private String idPics1;
    /**
     * Copied by ZizhiFragment but left out of its upload test.
     */
    private String oLicNo;
    private String oLicLocation;
    /**
     * The business licence counts as uploaded only when bLicNo, bLicLocation and cPics are all
     * non-empty.
     */
    private String bLicNo;
    private String bLicLocation;
    private String cPics;
    private String accountHolder;
    /**
     * The card number is kept as a String, so leading zeros and separators stay exactly as the box
     * held them.
     */
    private String bankCard;
    private String openingBank;
    private String branch;
    /**
     * Null or empty hides the failure panel in ZizhiFragment. Any other text is shown there,
     * wrapped in the aduit_fail_reason string.
     */
    private String reason;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getLinkmanTel() {
        return linkmanTel;
    }

    public void setLinkmanTel(String linkmanTel) {
        this.linkmanTel = linkmanTel;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }

    public String getIdPics() {
        return idPics;
    }

    public void setIdPics(String idPics) {
        this.idPics = idPics;
    }

    public String getIdPics1() {
        return idPics1;
    }

    public void setIdPics1(String idPics1) {
        this.idPics1 = idPics1;
    }

    public String getoLicNo() {
        return oLicNo;
    }

    public void setoLicNo(String oLicNo) {
        this.oLicNo = oLicNo;
    }

    public String getoLicLocation() {
        return oLicLocation;
    }

    public void setoLicLocation(String oLicLocation) {
        this.oLicLocation = oLicLocation;
    }

    public String getbLicNo() {
        return bLicNo;
    }

    public void setbLicNo(String bLicNo) {
        this.bLicNo = bLicNo;
    }

    public String getbLicLocation() {
        return bLicLocation;
    }

    public void setbLicLocation(String bLicLocation) {
        this.bLicLocation = bLicLocation;
    }

    public String getcPics() {
        return cPics;
    }

    public void setcPics(String cPics) {
        this.cPics = cPics;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
