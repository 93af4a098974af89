/*
 * Holds one recommended farming-plan record: lifecycle details, the crop, garden, plot and
 * operation it belongs to, environmental readings each paired with a Max value, and lists of
 * attached photos and videos. The two nested types each describe one media file. getPhotoStrs
 * joins the photo list into a single string, while getPhotoMedia and getVideoMedia turn each list
 * into LocalMedia entries for the picture selector library, prefixing each uri with
 * BaseActivity.getNetFilePath(). All three helpers treat a null or empty list as no media and
 * never return null.
 */
package com.cyletor.agr.model;

import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendFarmingPlanBean {


    /**
     * countDay, executorDay, lifecycleName and lifecyclePicture are all left out of toString, so
     * logged output shows none of them.
     */
    private int countDay;
    private int executorDay;
    private String lifecycleName;
    private String lifecyclePicture;

    public int getCountDay() {
        return countDay;
    }

    public void setCountDay(int countDay) {
        this.countDay = countDay;
    }

    public int getExecutorDay() {
        return executorDay;
    }

    public void setExecutorDay(int executorDay) {
        this.executorDay = executorDay;
    }

    public String getLifecycleName() {
        return lifecycleName;
    }

    public void setLifecycleName(String lifecycleName) {
        this.lifecycleName = lifecycleName;
    }

    public String getLifecyclePicture() {
        return lifecyclePicture;
    }

    public void setLifecyclePicture(String lifecyclePicture) {
        this.lifecyclePicture = lifecyclePicture;
    }

    // Joins the photos' first URIs with "|".
    public String getPhotoStrs(){
        // Each pass appends a URI and then a separator, so photos with first URIs "a.jpg" and
        // "b.jpg" build "a.jpg|b.jpg|" before the trailing bar is trimmed; a null firstPhotoUri
        // appends the text "null".
        StringBuilder sb = new StringBuilder();
        if (photos!=null&&photos.size()>0){
            for (int i = 0; i < photos.size(); i++) {
                sb.append(photos.get(i).getFirstPhotoUri());
                sb.append("|");
            }
        }
        // Removes only the last character, the trailing bar, turning "a.jpg|b.jpg|" into
        // "a.jpg|b.jpg"; the length check matters because with no photos the builder is empty and
        // delete(-1, 0) would throw StringIndexOutOfBoundsException, so a null or empty list
        // yields "".
        if (sb.length()>0) sb.delete(sb.length()-1,sb.length());
        return sb.toString();
    }

    /**
     * Returns a new list on each call, with one LocalMedia per photo in list order, empty when
     * photos is null or empty; adding to or removing from the returned list does not change
     * photos.
     */
    public ArrayList<LocalMedia> getPhotoMedia(){
        ArrayList<LocalMedia> selectList=new ArrayList<>();
        if (photos!=null&&photos.size()>0){

            for (int i = 0; i < photos.size(); i++) {
                LocalMedia localMedia=new LocalMedia();
                // Only the compress path is set, by joining the network file prefix from
                // BaseActivity with the photo's uri rather than firstPhotoUri; a null uri becomes
                // the text "null" after the prefix, and no other LocalMedia field is set here.
                localMedia.setCompressPath(BaseActivity.getNetFilePath()+photos.get(i).getUri());
                selectList.add(localMedia);
            }
        }
        return selectList;
    }

    /**
     * Mirrors getPhotoMedia for the videos list and again reads uri, so a video's firstPhotoUri is
     * read by none of the helpers in this class.
     */
    public ArrayList<LocalMedia> getVideoMedia(){
        ArrayList<LocalMedia> selectList=new ArrayList<>();
        if (videos!=null&&videos.size()>0){

            for (int i = 0; i < videos.size(); i++) {
                LocalMedia localMedia=new LocalMedia();
                localMedia.setCompressPath(BaseActivity.getNetFilePath()+videos.get(i).getUri());
                selectList.add(localMedia);
            }
        }
        return selectList;
    }

    /**
     * Each environmental reading below has a matching Max field; the class stores both as given,
     * and nothing here compares them or requires one to lie below the other.
     */
    private double airMoisture;
    private double airMoistureMax;
    private double airTemperature;
    private double airTemperatureMax;
    /**
     * Unlike the int ids here, calendarId is a String, so it can be null or non-numeric text, and
     * toString prints it in quotes.
     */
    private String calendarId;
    private double co2Concentration;
    private double co2ConcentrationMax;
    private int cropId;
    private String cropName;
    private String executorTime;
    private int gardenId;
    private String gardenName;
    private double lightIntensity;
    private double lightIntensityMax;
    private double nightAirMoisture;
    private double nightAirMoistureMax;
    private double nightAirTemperature;
    private double nightAirTemperatureMax;
    private int operatingId;
    private String operatingName;
    private String operatorExternal;
    private int plantId;
    private int plotId;
    private String plotName;
    private String remarks;
    private double soilEc;
    private double soilEcMax;
    private double soilMoisture;
    private double soilMoistureMax;
    private double soilPh;
    private double soilPhMax;
    private double soilTemperature;
    private double soilTemperatureMax;
    /**
     * photos and videos stay null until set; the media helpers check for that, but direct callers
     * of getPhotos and getVideos must check too.
     */
    private List<PhotosBean> photos;
    private List<VideosBean> videos;

    /**
     * The getters and setters below copy values in and out with no checks or conversion; a reading
     * that was never set returns 0.0, which cannot be told apart from a real zero.
     */
    public double getAirMoisture() {
        return airMoisture;
    }

    public void setAirMoisture(double airMoisture) {
        this.airMoisture = airMoisture;
    }

    public double getAirMoistureMax() {
        return airMoistureMax;
    }

    public void setAirMoistureMax(double airMoistureMax) {
        this.airMoistureMax = airMoistureMax;
    }

    public double getAirTemperature() {
        return airTemperature;
    }

    public void setAirTemperature(double airTemperature) {
        this.airTemperature = airTemperature;
    }

    public double getAirTemperatureMax() {
        return airTemperatureMax;
    }

    public void setAirTemperatureMax(double airTemperatureMax) {
        this.airTemperatureMax = airTemperatureMax;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public double getCo2Concentration() {
        return co2Concentration;
    }

    public void setCo2Concentration(double co2Concentration) {
        this.co2Concentration = co2Concentration;
    }

    public double getCo2ConcentrationMax() {
        return co2ConcentrationMax;
    }

    public void setCo2ConcentrationMax(double co2ConcentrationMax) {
        this.co2ConcentrationMax = co2ConcentrationMax;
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

    public String getExecutorTime() {
        return executorTime;
    }

    public void setExecutorTime(String executorTime) {
        this.executorTime = executorTime;
    }

    public int getGardenId() {
        return gardenId;
    }

    public void setGardenId(int gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public double getLightIntensity() {
        return lightIntensity;
    }

    public void setLightIntensity(double lightIntensity) {
        this.lightIntensity = lightIntensity;
    }

    public double getLightIntensityMax() {
        return lightIntensityMax;
    }

    public void setLightIntensityMax(double lightIntensityMax) {
        this.lightIntensityMax = lightIntensityMax;
    }

    public double getNightAirMoisture() {
        return nightAirMoisture;
    }

    public void setNightAirMoisture(double nightAirMoisture) {
        this.nightAirMoisture = nightAirMoisture;
    }

    public double getNightAirMoistureMax() {
        return nightAirMoistureMax;
    }

    public void setNightAirMoistureMax(double nightAirMoistureMax) {
        this.nightAirMoistureMax = nightAirMoistureMax;
    }

    public double getNightAirTemperature() {
        return nightAirTemperature;
    }

    public void setNightAirTemperature(double nightAirTemperature) {
        this.nightAirTemperature = nightAirTemperature;
    }

    public double getNightAirTemperatureMax() {
        return nightAirTemperatureMax;
    }

    public void setNightAirTemperatureMax(double nightAirTemperatureMax) {
        this.nightAirTemperatureMax = nightAirTemperatureMax;
    }

    public int getOperatingId() {
        return operatingId;
    }

    public void setOperatingId(int operatingId) {
        this.operatingId = operatingId;
    }

    public String getOperatingName() {
        return operatingName;
    }

    public void setOperatingName(String operatingName) {
        this.operatingName = operatingName;
    }

    public String getOperatorExternal() {
        return operatorExternal;
    }

    public void setOperatorExternal(String operatorExternal) {
        this.operatorExternal = operatorExternal;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getSoilEc() {
        return soilEc;
    }

    public void setSoilEc(double soilEc) {
        this.soilEc = soilEc;
    }

    public double getSoilEcMax() {
        return soilEcMax;
    }

    public void setSoilEcMax(double soilEcMax) {
        this.soilEcMax = soilEcMax;
    }

    public double getSoilMoisture() {
        return soilMoisture;
    }

    public void setSoilMoisture(double soilMoisture) {
        this.soilMoisture = soilMoisture;
    }

    public double getSoilMoistureMax() {
        return soilMoistureMax;
    }

    public void setSoilMoistureMax(double soilMoistureMax) {
        this.soilMoistureMax = soilMoistureMax;
    }

    public double getSoilPh() {
        return soilPh;
    }

    public void setSoilPh(double soilPh) {
        this.soilPh = soilPh;
    }

    public double getSoilPhMax() {
        return soilPhMax;
    }

    public void setSoilPhMax(double soilPhMax) {
        this.soilPhMax = soilPhMax;
    }

    public double getSoilTemperature() {
        return soilTemperature;
    }

    public void setSoilTemperature(double soilTemperature) {
        this.soilTemperature = soilTemperature;
    }

    public double getSoilTemperatureMax() {
        return soilTemperatureMax;
    }

    public void setSoilTemperatureMax(double soilTemperatureMax) {
        this.soilTemperatureMax = soilTemperatureMax;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes what getPhotoStrs and
     * getPhotoMedia see.
     */
    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order but skips operatorExternal; photos and videos
        // print each element in the default Object form of class name and hash code, because the
        // nested beans define no toString.
        return "RecommendFarmingPlanBean{" +
                "airMoisture=" + airMoisture +
                ", airMoistureMax=" + airMoistureMax +
                ", airTemperature=" + airTemperature +
                ", airTemperatureMax=" + airTemperatureMax +
                ", calendarId='" + calendarId + '\'' +
                ", co2Concentration=" + co2Concentration +
                ", co2ConcentrationMax=" + co2ConcentrationMax +
                ", cropId=" + cropId +
                ", cropName='" + cropName + '\'' +
                ", executorTime='" + executorTime + '\'' +
                ", gardenId=" + gardenId +
                ", gardenName='" + gardenName + '\'' +
                ", lightIntensity=" + lightIntensity +
                ", lightIntensityMax=" + lightIntensityMax +
                ", nightAirMoisture=" + nightAirMoisture +
                ", nightAirMoistureMax=" + nightAirMoistureMax +
                ", nightAirTemperature=" + nightAirTemperature +
                ", nightAirTemperatureMax=" + nightAirTemperatureMax +
                ", operatingId=" + operatingId +
                ", operatingName='" + operatingName + '\'' +
                ", plantId=" + plantId +
                ", plotId=" + plotId +
                ", plotName='" + plotName + '\'' +
                ", remarks='" + remarks + '\'' +
                ", soilEc=" + soilEc +
                ", soilEcMax=" + soilEcMax +
                ", soilMoisture=" + soilMoisture +
                ", soilMoistureMax=" + soilMoistureMax +
                ", soilPh=" + soilPh +
                ", soilPhMax=" + soilPhMax +
                ", soilTemperature=" + soilTemperature +
                ", soilTemperatureMax=" + soilTemperatureMax +
                ", photos=" + photos +
                ", videos=" + videos +
                '}';
    }

    /**
     * Describes one photo by a file type, a first-photo URI, an id and a uri. It is static, so it
     * can be created without an enclosing plan bean, and its two URI fields feed different
     * helpers: getPhotoStrs reads firstPhotoUri, while getPhotoMedia reads uri.
     */
    public static class PhotosBean {

        private int fileType;
        private String firstPhotoUri;
        private int id;
        private String uri;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFirstPhotoUri() {
            return firstPhotoUri;
        }

        public void setFirstPhotoUri(String firstPhotoUri) {
            this.firstPhotoUri = firstPhotoUri;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * This uri, after the network file prefix, becomes the compress path that getPhotoMedia
         * sets.
         */
        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    /**
     * Has the same four fields as PhotosBean but is a separate type, so the videos list cannot
     * hold PhotosBean instances; getVideoMedia reads only its uri.
     */
    public static class VideosBean {

        private int fileType;
        private String firstPhotoUri;
        private int id;
        private String uri;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFirstPhotoUri() {
            return firstPhotoUri;
        }

        public void setFirstPhotoUri(String firstPhotoUri) {
            this.firstPhotoUri = firstPhotoUri;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
