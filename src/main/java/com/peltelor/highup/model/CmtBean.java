/*
 * Holds one comment as a Serializable bean: text, date, image list, author fields, star and vote
 * counts, a set of int marks, and a list of OptionlistBean values.
 */
package com.peltelor.highup.model;

import java.io.Serializable;
import java.util.List;

/** A product comment (cmtlist); flag 1 marks a local header row. */
public class CmtBean implements Serializable {
    private String cmtid;
    private String cmtcontent;
    private String cmtdate;
    /**
     * Null when never set; the setter stores the caller's list reference, so later changes to that
     * list show through the getter.
     */
    private List<String> cmtimgs;
    private String customerid;
    private String headurl;
    private String nickname;
    /**
     * starnum and votes are plain ints with no range check; the setters take negatives too.
     */
    private int starnum;
    private int votes;
    /**
     * isvoted, isadditinal and isfriend are int marks, each 0 on an instance where its setter is
     * never called.
     */
    private int isvoted;
    private int isadditinal;
    /**
     * Defaults to 0 on a new instance, so a row reads as flag 1 only after setFlag(1) or a value
     * of 1 in the data it was filled from.
     */
    private int flag;
    private int type;
    private int isfriend;
    /**
     * The same name appears in OptionlistBean; the two values are stored separately and nothing
     * keeps them alike.
     */
    private String valuename;
    private List<OptionlistBean> optionlist;

    public String getCmtid() {
        return cmtid;
    }

    public void setCmtid(String cmtid) {
        this.cmtid = cmtid;
    }

    public String getCmtcontent() {
        return cmtcontent;
    }

    public void setCmtcontent(String cmtcontent) {
        this.cmtcontent = cmtcontent;
    }

    public String getCmtdate() {
        return cmtdate;
    }

    public void setCmtdate(String cmtdate) {
        this.cmtdate = cmtdate;
    }

    public List<String> getCmtimgs() {
        return cmtimgs;
    }

    public void setCmtimgs(List<String> cmtimgs) {
        this.cmtimgs = cmtimgs;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStarnum() {
        return starnum;
    }

    public void setStarnum(int starnum) {
        this.starnum = starnum;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getIsvoted() {
        return isvoted;
    }

    public void setIsvoted(int isvoted) {
        this.isvoted = isvoted;
    }

    public int getIsadditinal() {
        return isadditinal;
    }

    public void setIsadditinal(int isadditinal) {
        this.isadditinal = isadditinal;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public String getValuename() {
        return valuename;
    }

    public void setValuename(String valuename) {
        this.valuename = valuename;
    }

    public List<OptionlistBean> getOptionlist() {
        return optionlist;
    }

    public void setOptionlist(List<OptionlistBean> optionlist) {
        this.optionlist = optionlist;
    }

    /**
     * Static nested and Serializable so the optionlist elements can be serialized along with the
     * outer bean.
     */
    public static class OptionlistBean implements Serializable {
        private String valuename;

        public String getValuename() {
            return valuename;
        }

        public void setValuename(String valuename) {
            this.valuename = valuename;
        }

    }
}
