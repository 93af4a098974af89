/*
 * Post entry combining crop and planting details, voice clips, counters, comment fields, author
 * info and attached files, all filled through plain setters. Four helpers turn the attachments
 * into display lists. getUrlList splits firstImgUrl on |. getUrlList2 and getUrlList3 choose
 * between that split and the files' uris according to the first file's fileType. getmmUrlList
 * wraps each file whose fileType is not 1 in a MultiMediaBean. The three files-based helpers call
 * getFiles at every step, so files must be set before any of them runs.
 */
package com.cyletor.agr.model;

import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunicationV2Bean {
    private String id;
    private String circlePostId;
    private String collegeUserId;
    /**
     * cropId, days, harmPart and occurrenceArea are ints that stay 0 when never set, so 0 cannot
     * be told apart from an unset value.
     */
    private int cropId;
    private String cropName;
    private String plantStartTime;
    private String plantEndTime;
    private int days;
    private int harmPart;
    private String harmSymptoms;
    private int occurrenceArea;
    private String recentFertilize;
    private String recentFertilizeVoice;
    private String contextVoice;
    /**
     * Voice sizes are stored as ints beside their voice strings; nothing here checks that a size
     * matches its clip.
     */
    private int recentFertilizeVoiceSize;
    private int contextVoiceSize;
    /**
     * isFollow and isLike are int flags rather than booleans, so any integer value is kept as
     * given.
     */
    private int isFollow;
    private int isLike;
    private String context;
    /**
     * firstImgUrl may hold several addresses joined by |, since getUrlList splits it into one item
     * per piece.
     */
    private String firstImgUrl;
    private String cityArea;
    private String address;
    private int browseNum;
    private int commentNum;
    private int likeNum;
    private String createBy;
    private String createTime;
    private String commentCreateTime;
    private String commentId;
    private String commentContext;
    private ExpertUserInfoBean userInfo;
    /**
     * files feeds getUrlList2, getUrlList3 and getmmUrlList. It starts null, and each of those
     * helpers calls size() on it first, so it must be set before they run.
     */
    private List<ExpertFilesBean> files;
    /**
     * hasRead defaults to false until setHasRead is called.
     */
    private boolean hasRead;

    public String getCommentContext() {
        return commentContext;
    }

    public void setCommentContext(String commentContext) {
        this.commentContext = commentContext;
    }

    public String getCommentCreateTime() {
        return commentCreateTime;
    }

    public void setCommentCreateTime(String commentCreateTime) {
        this.commentCreateTime = commentCreateTime;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCirclePostId() {
        return circlePostId;
    }

    public void setCirclePostId(String circlePostId) {
        this.circlePostId = circlePostId;
    }

    public String getCollegeUserId() {
        return collegeUserId;
    }

    public void setCollegeUserId(String collegeUserId) {
        this.collegeUserId = collegeUserId;
    }

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getPlantStartTime() {
        return plantStartTime;
    }

    public void setPlantStartTime(String plantStartTime) {
        this.plantStartTime = plantStartTime;
    }

    public String getPlantEndTime() {
        return plantEndTime;
    }

    public void setPlantEndTime(String plantEndTime) {
        this.plantEndTime = plantEndTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getHarmPart() {
        return harmPart;
    }

    public void setHarmPart(int harmPart) {
        this.harmPart = harmPart;
    }

    public String getHarmSymptoms() {
        return harmSymptoms;
    }

    public void setHarmSymptoms(String harmSymptoms) {
        this.harmSymptoms = harmSymptoms;
    }

    public int getOccurrenceArea() {
        return occurrenceArea;
    }

    public void setOccurrenceArea(int occurrenceArea) {
        this.occurrenceArea = occurrenceArea;
    }

    public String getRecentFertilize() {
        return recentFertilize;
    }

    public void setRecentFertilize(String recentFertilize) {
        this.recentFertilize = recentFertilize;
    }

    public String getRecentFertilizeVoice() {
        return recentFertilizeVoice;
    }

    public void setRecentFertilizeVoice(String recentFertilizeVoice) {
        this.recentFertilizeVoice = recentFertilizeVoice;
    }

    public String getContextVoice() {
        return contextVoice;
    }

    public void setContextVoice(String contextVoice) {
        this.contextVoice = contextVoice;
    }

    public int getRecentFertilizeVoiceSize() {
        return recentFertilizeVoiceSize;
    }

    public void setRecentFertilizeVoiceSize(int recentFertilizeVoiceSize) {
        this.recentFertilizeVoiceSize = recentFertilizeVoiceSize;
    }

    public int getContextVoiceSize() {
        return contextVoiceSize;
    }

    public void setContextVoiceSize(int contextVoiceSize) {
        this.contextVoiceSize = contextVoiceSize;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public void setFirstImgUrl(String firstImgUrl) {
        this.firstImgUrl = firstImgUrl;
    }

    public String getCityArea() {
        return cityArea;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }


    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ExpertUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ExpertUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<ExpertFilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<ExpertFilesBean> files) {
        this.files = files;
    }

    /**
     * Returns a fresh list with one LocalMedia per |-separated piece of firstImgUrl, each piece
     * set as the compress path; for x|y|z it holds three items. The list is empty, not null, when
     * MyTextUtils.isNotNull rejects firstImgUrl.
     */
    public ArrayList<LocalMedia> getUrlList() {
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        if (MyTextUtils.isNotNull(this.firstImgUrl)) {
            String[] urlImg = this.firstImgUrl.split("\\|");
            for (int i = 0; i < urlImg.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(urlImg[i]);
                localMediaList.add(localMedia);
            }
        }
        return localMediaList;
    }

    /**
     * When the first file has fileType 1, the result holds only the first piece of firstImgUrl,
     * taken through getUrlList, and the other files are ignored. Otherwise each file's uri becomes
     * one item, in file order. With file types [2, 2, 2] the list has three uris; with [1, 2] it
     * has one item from firstImgUrl. An empty files list gives an empty result.
     */
    public ArrayList<LocalMedia> getUrlList2() {
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        if(getFiles().size() > 0){
            if(getFiles().get(0).getFileType()==1){
                LocalMedia localMedia = new LocalMedia();
                // This branch needs firstImgUrl to yield at least one piece, because get(0) on an
                // empty getUrlList result throws IndexOutOfBoundsException.
                localMedia.setCompressPath(getUrlList().get(0).getCompressPath());
                localMediaList.add(localMedia);
            }else {
                for (int i = 0; i < getFiles().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(getFiles().get(i).getUri());
                    localMediaList.add(localMedia);
                }
            }


        }
        return localMediaList;
    }

    /**
     * Makes the same choice as getUrlList2, but the uri branch stops after at most three files.
     */
    public ArrayList<LocalMedia> getUrlList3() {//最多取3个
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        if(getFiles().size() > 0){
            if(getFiles().get(0).getFileType()==1){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(getUrlList().get(0).getCompressPath());
                localMediaList.add(localMedia);
            }else {

                // The bound is the smaller of the file count and 3: five files give indexes 0 to
                // 2, and two files give 0 and 1.
                for (int i = 0; i < (getFiles().size() > 3 ? 3:getFiles().size()); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(getFiles().get(i).getUri());
                    localMediaList.add(localMedia);
                }
            }


        }
        return localMediaList;
    }

    /**
     * Collects the uri of each file whose fileType is not 1 as a MultiMediaBean topic image,
     * keeping file order. For types [1, 2, 3] it returns two beans, built from the second and
     * third files. Unlike getUrlList2, it checks the type of every file rather than only the
     * first, and it never reads firstImgUrl.
     */
    public ArrayList<MultiMediaBean> getmmUrlList() {
        ArrayList<MultiMediaBean> localMediaList = new ArrayList<>();
        if(getFiles().size() > 0){
            for (int i = 0; i < getFiles().size(); i++) {
                if(getFiles().get(i).getFileType()!=1){
                    MultiMediaBean multiMediaBean = new MultiMediaBean();
                    multiMediaBean.setTopicImage(getFiles().get(i).getUri());
                    localMediaList.add(multiMediaBean);
                }

            }
        }
        return localMediaList;
    }
}
