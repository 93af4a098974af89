/*
 * Models a comment as a tree in which each CommentBean may hold child comments of its own type. It
 * carries two ExpertUserInfoBean references, userInfo and parentUser, along with like counts and
 * flags. It also has an expand flag that nothing else here reads or sets.
 */
package com.cyletor.agr.model;

import java.util.List;

public class CommentBean {
    private String id;
    private String context;
    private String createTime;
    /**
     * An int rather than a boolean, so callers compare it against a number; it defaults to 0.
     */
    private int isCollegeExpert;
    /**
     * likeNum and currentUserLike are independent fields, so toggling the flag does not change the
     * count and callers must update both.
     */
    private int likeNum;
    private boolean currentUserLike;
    /**
     * Linked to no other field; it starts false and changes only through setExpand.
     */
    private boolean expand;
    private ExpertUserInfoBean userInfo;
    private ExpertUserInfoBean parentUser;
    /**
     * A recursive list of replies that may be null when absent, so code walking the tree must
     * null-check at every level; nothing here limits nesting depth.
     */
    private List<CommentBean> childComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsCollegeExpert() {
        return isCollegeExpert;
    }

    public void setIsCollegeExpert(int isCollegeExpert) {
        this.isCollegeExpert = isCollegeExpert;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isCurrentUserLike() {
        return currentUserLike;
    }

    public void setCurrentUserLike(boolean currentUserLike) {
        this.currentUserLike = currentUserLike;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public ExpertUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ExpertUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public ExpertUserInfoBean getParentUser() {
        return parentUser;
    }

    public void setParentUser(ExpertUserInfoBean parentUser) {
        this.parentUser = parentUser;
    }

    public List<CommentBean> getChildComment() {
        return childComment;
    }

    public void setChildComment(List<CommentBean> childComment) {
        this.childComment = childComment;
    }
}
