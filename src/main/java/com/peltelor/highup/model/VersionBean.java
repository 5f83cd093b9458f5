/*
 * Gson-mapped version check result. It describes two downloads side by side: an app package
 * through version, versionname, url and name, and a database file through db_version, db_url and
 * db_name. Missing int keys read as 0, so code and is_force default to "no update" and "not
 * forced" when absent.
 */
package com.peltelor.highup.model;

import java.io.Serializable;

/** Reply of api1/customer/checkversion (fields beside retcode); code 1 = a newer app exists. */
public class VersionBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Kept as a string; comparing two versions needs parsing, because string order puts "10"
     * before "9".
     */
    private String version;
    private String versionname;
    private String url;
    private String name;
    private String content;
    /**
     * An int flag, 0 when the key is missing; it is read separately from code.
     */
    private int is_force;
    /**
     * Versions the database file independently of the app, so one can change without the other.
     */
    private String db_version;
    private String db_url;
    private String db_name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getDb_version() {
        return db_version;
    }

    public void setDb_version(String db_version) {
        this.db_version = db_version;
    }

    public String getDb_url() {
        return db_url;
    }

    public void setDb_url(String db_url) {
        this.db_url = db_url;
    }

    public String getDb_name() {
        return db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }

}
