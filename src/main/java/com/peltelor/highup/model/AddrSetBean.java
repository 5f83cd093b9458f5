/*
 * Holds one address form as a plain Serializable bean: every field is private with a matching
 * getter and setter, and the setters store what they are given with no checking or trimming.
 */
package com.peltelor.highup.model;

import java.io.Serializable;

/** Address form values sent by addmyaddr. */
public class AddrSetBean implements Serializable {
    private String id;
    private String nickname;
    private String telephone;
    /**
     * Both ids are kept as strings, so nothing here parses them or checks that the zone belongs to
     * the country.
     */
    private String country_id;
    private String zone_id;
    private String city;
    /**
     * One of only two int fields; an instance whose setter is never called reads 0 here, while the
     * String fields read null.
     */
    private int is_dentify;
    private String detailaddr;
    /**
     * Same default of 0 as is_dentify; the setter accepts any int, not only 0 and 1.
     */
    private int def;
    private String card;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIs_dentify() {
        return is_dentify;
    }

    public void setIs_dentify(int is_dentify) {
        this.is_dentify = is_dentify;
    }

    public String getDetailaddr() {
        return detailaddr;
    }

    public void setDetailaddr(String detailaddr) {
        this.detailaddr = detailaddr;
    }

    public int getDef() {
        return def;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

}
