/*
 * Models a crop reference with a nested lifecycle hierarchy: stages that hold operations,
 * environment ranges, environment alarms and diseases. Each level implements Parcelable so it can
 * travel through an Android Parcel. Each of the six classes pairs a protected Parcel constructor,
 * called by its CREATOR, with writeToParcel, and the two must handle the same fields in the same
 * order and with the same types. The outer two levels parcel only their int, long and String
 * fields. Their list and Object fields are set through accessors, are not written to the parcel,
 * and come back null after a round trip.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlantingCropReferenceBean implements Parcelable {

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<PlantingCropReferenceBean> CREATOR = new Parcelable.Creator<PlantingCropReferenceBean>() {
        @Override
        public PlantingCropReferenceBean createFromParcel(Parcel source) {
            return new PlantingCropReferenceBean(source);
        }

        @Override
        public PlantingCropReferenceBean[] newArray(int size) {
            return new PlantingCropReferenceBean[size];
        }
    };

    /**
     * These Strings may be null; Parcel.writeString accepts null and readString gives it back, so
     * a null survives the round trip.
     */
    private String applicationTypeName;
    private String cropClassificationName;
    private String cropName;
    private String updateTime;
    private String cropVarietyName;
    private int cropStubbleId;
    private String cropStubbleName;
    private int id;
    private String plantingPlanName;
    private int cropId;
    private String cropPictureUri;
    private String aliasName;
    private String subject;
    private String genus;
    /**
     * Written last, with writeLong, and read with readLong. Mixing an int call with a long call
     * here would misread the bytes.
     */
    private long updateTimestamp;
    /**
     * Not part of the parcel: neither writeToParcel nor the Parcel constructor touches it, so a
     * copy rebuilt from a Parcel has a null lifecycleList until setLifecycleList is called.
     */
    private List<LifecycleListBean> lifecycleList;

    /**
     * This is the only constructor, so the class has no no-argument constructor, and code outside
     * the package or its subclasses gets instances through CREATOR. Fields are read in exactly the
     * order writeToParcel writes them, because a Parcel is a sequential buffer with no field
     * names. If cropStubbleId and cropStubbleName were swapped on one side only, an int would be
     * read where a String was written, and every later field would be shifted.
     */
    protected PlantingCropReferenceBean(Parcel in) {
        applicationTypeName = in.readString();
        cropClassificationName = in.readString();
        cropName = in.readString();
        updateTime = in.readString();
        cropVarietyName = in.readString();
        // The ints cropStubbleId, id and cropId sit between Strings, so each read call must match
        // the type of the write at the same position.
        cropStubbleId = in.readInt();
        cropStubbleName = in.readString();
        id = in.readInt();
        plantingPlanName = in.readString();
        cropId = in.readInt();
        cropPictureUri = in.readString();
        aliasName = in.readString();
        subject = in.readString();
        genus = in.readString();
        updateTimestamp = in.readLong();
    }

    /**
     * Writes fifteen values: eleven Strings, three ints and one long. To add a field, append it at
     * the same position here and in the Parcel constructor. flags goes unused because this level
     * writes no nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.applicationTypeName);
        dest.writeString(this.cropClassificationName);
        dest.writeString(this.cropName);
        dest.writeString(this.updateTime);
        dest.writeString(this.cropVarietyName);
        dest.writeInt(this.cropStubbleId);
        dest.writeString(this.cropStubbleName);
        dest.writeInt(this.id);
        dest.writeString(this.plantingPlanName);
        dest.writeInt(this.cropId);
        dest.writeString(this.cropPictureUri);
        dest.writeString(this.aliasName);
        dest.writeString(this.subject);
        dest.writeString(this.genus);
        dest.writeLong(this.updateTimestamp);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors below store and return arguments as given, without validation.
     */
    public String getApplicationTypeName() {
        return applicationTypeName;
    }

    public void setApplicationTypeName(String applicationTypeName) {
        this.applicationTypeName = applicationTypeName;
    }

    public String getCropClassificationName() {
        return cropClassificationName;
    }

    public void setCropClassificationName(String cropClassificationName) {
        this.cropClassificationName = cropClassificationName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCropVarietyName() {
        return cropVarietyName;
    }

    public void setCropVarietyName(String cropVarietyName) {
        this.cropVarietyName = cropVarietyName;
    }

    public int getCropStubbleId() {
        return cropStubbleId;
    }

    public void setCropStubbleId(int cropStubbleId) {
        this.cropStubbleId = cropStubbleId;
    }

    public String getCropStubbleName() {
        return cropStubbleName;
    }

    public void setCropStubbleName(String cropStubbleName) {
        this.cropStubbleName = cropStubbleName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlantingPlanName() {
        return plantingPlanName;
    }

    public void setPlantingPlanName(String plantingPlanName) {
        this.plantingPlanName = plantingPlanName;
    }

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropPictureUri() {
        return cropPictureUri;
    }

    public void setCropPictureUri(String cropPictureUri) {
        this.cropPictureUri = cropPictureUri;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getGenus() {
        return genus;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    /**
     * updateTime and updateTimestamp are set independently, and nothing here keeps the String and
     * the long in agreement.
     */
    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<LifecycleListBean> getLifecycleList() {
        return lifecycleList;
    }

    /**
     * Keeps the caller's list reference rather than a copy. The list is not parcelled, so it must
     * be set again on any instance created by CREATOR.
     */
    public void setLifecycleList(List<LifecycleListBean> lifecycleList) {
        this.lifecycleList = lifecycleList;
    }

    /**
     * One lifecycle stage. The parcel carries only id, cropLifecycleName, lifecyclePicture,
     * growthCount and sequence. hasShare, remarks and the four lists can be reached only through
     * accessors and are null after unparceling.
     */
    public static class LifecycleListBean implements Parcelable {

        /**
         * Found by the name CREATOR whenever a LifecycleListBean is read back; it delegates to the
         * protected Parcel constructor.
         */
        public static final Creator<LifecycleListBean> CREATOR = new Creator<LifecycleListBean>() {
            @Override
            public LifecycleListBean createFromParcel(Parcel source) {
                return new LifecycleListBean(source);
            }

            @Override
            public LifecycleListBean[] newArray(int size) {
                return new LifecycleListBean[size];
            }
        };

        private int id;
        private String cropLifecycleName;
        private String lifecyclePicture;
        private int growthCount;
        private int sequence;

        /**
         * Typed Object, so these accept any value, and callers must inspect the runtime type
         * before use.
         */
        private Object hasShare;
        private Object remarks;
        /**
         * The four lists below are filled only through setters. Their element classes are
         * Parcelable, but this class does not write them into its parcel.
         */
        private List<OperationsBean> operations;
        private List<EnvironmentsBean> environments;

        private List<EnvironmentAlarmsBean> environmentAlarms;
        private List<DiseasesBean> diseases;


        /**
         * Reads int, String, String, int, int, mirroring writeToParcel. growthCount and sequence
         * are adjacent ints, so swapping them on one side would exchange their values silently,
         * with no error.
         */
        protected LifecycleListBean(Parcel in) {
            id = in.readInt();
            cropLifecycleName = in.readString();
            lifecyclePicture = in.readString();
            growthCount = in.readInt();
            sequence = in.readInt();
        }

        /**
         * Writes only the five scalar fields, in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.cropLifecycleName);
            dest.writeString(this.lifecyclePicture);
            dest.writeInt(this.growthCount);
            dest.writeInt(this.sequence);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCropLifecycleName() {
            return cropLifecycleName;
        }

        public void setCropLifecycleName(String cropLifecycleName) {
            this.cropLifecycleName = cropLifecycleName;
        }

        public String getLifecyclePicture() {
            return lifecyclePicture;
        }

        public void setLifecyclePicture(String lifecyclePicture) {
            this.lifecyclePicture = lifecyclePicture;
        }

        public int getGrowthCount() {
            return growthCount;
        }

        public void setGrowthCount(int growthCount) {
            this.growthCount = growthCount;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public Object getHasShare() {
            return hasShare;
        }

        public void setHasShare(Object hasShare) {
            this.hasShare = hasShare;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public List<OperationsBean> getOperations() {
            return operations;
        }

        public void setOperations(List<OperationsBean> operations) {
            this.operations = operations;
        }

        public List<EnvironmentsBean> getEnvironments() {
            return environments;
        }

        public void setEnvironments(List<EnvironmentsBean> environments) {
            this.environments = environments;
        }



        public List<EnvironmentAlarmsBean> getEnvironmentAlarms() {
            return environmentAlarms;
        }

        public void setEnvironmentAlarms(List<EnvironmentAlarmsBean> environmentAlarms) {
            this.environmentAlarms = environmentAlarms;
        }

        public List<DiseasesBean> getDiseases() {
            return diseases;
        }

        public void setDiseases(List<DiseasesBean> diseases) {
            this.diseases = diseases;
        }



        /**
         * A named environmental element with a unit and a minimum and maximum value. No ordering
         * between minValue and maxValue is enforced.
         */
        public static class EnvironmentsBean implements Parcelable {
            public static final Creator<EnvironmentsBean> CREATOR = new Creator<EnvironmentsBean>() {
                @Override
                public EnvironmentsBean createFromParcel(Parcel source) {
                    return new EnvironmentsBean(source);
                }

                @Override
                public EnvironmentsBean[] newArray(int size) {
                    return new EnvironmentsBean[size];
                }
            };

            /**
             * The declaration order here differs from the parcel order. The parcel order is key,
             * name, max, min, unit, as set by writeToParcel and mirrored by the constructor.
             */
            private double maxValue;
            private double minValue;
            private String elementKey;
            private String elementName;
            private String elementUnit;

            /**
             * Both bounds are doubles, so a read in the wrong order would not fail. For example,
             * if max 30.0 then min 10.0 were written and min were read first, minValue would
             * become 30.0 and maxValue 10.0.
             */
            protected EnvironmentsBean(Parcel in) {
                elementKey = in.readString();
                elementName = in.readString();
                maxValue = in.readDouble();
                minValue = in.readDouble();
                elementUnit = in.readString();
            }

            /**
             * Writes two Strings, two doubles, then one String.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.elementKey);
                dest.writeString(this.elementName);
                dest.writeDouble(this.maxValue);
                dest.writeDouble(this.minValue);
                dest.writeString(this.elementUnit);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public double getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(double maxValue) {
                this.maxValue = maxValue;
            }

            public double getMinValue() {
                return minValue;
            }

            public void setMinValue(double minValue) {
                this.minValue = minValue;
            }

            public String getElementKey() {
                return elementKey;
            }

            public void setElementKey(String elementKey) {
                this.elementKey = elementKey;
            }

            public String getElementName() {
                return elementName;
            }

            public void setElementName(String elementName) {
                this.elementName = elementName;
            }

            /**
             * An int overload of setMinValue. Java picks it for int arguments, so setMinValue(5)
             * widens 5 to 5.0, while setMinValue(5.5) goes to the double version. Both end up in
             * the same field.
             */
            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public String getElementUnit() {
                return elementUnit;
            }

            public void setElementUnit(String elementUnit) {
                this.elementUnit = elementUnit;
            }
        }

        /**
         * Holds two alarm conditions for one element, each an expression String paired with a
         * double threshold. This class only stores them and evaluates nothing.
         */
        public static class EnvironmentAlarmsBean implements Parcelable {
            public static final Creator<EnvironmentAlarmsBean> CREATOR = new Creator<EnvironmentAlarmsBean>() {
                @Override
                public EnvironmentAlarmsBean createFromParcel(Parcel source) {
                    return new EnvironmentAlarmsBean(source);
                }

                @Override
                public EnvironmentAlarmsBean[] newArray(int size) {
                    return new EnvironmentAlarmsBean[size];
                }
            };

            /**
             * The declaration order differs from the parcel order. The parcel writes the key and
             * name first, then each expression followed by its value.
             */
            private double firstValue;
            private String firstAlarmExpression;
            private String elementKey;
            private String elementName;

            private double secondValue;
            private String secondAlarmExpression;

            public double getFirstValue() {
                return firstValue;
            }

            public void setFirstValue(double firstValue) {
                this.firstValue = firstValue;
            }

            /**
             * After the first two Strings, the parcel alternates String and double for each alarm,
             * so every read must match the type written at that position.
             */
            protected EnvironmentAlarmsBean(Parcel in) {
                elementKey = in.readString();
                elementName = in.readString();
                firstAlarmExpression = in.readString();

                firstValue = in.readDouble();
                secondAlarmExpression = in.readString();
                secondValue = in.readDouble();
            }

            /**
             * Writes six values, in the order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.elementKey);
                dest.writeString(this.elementName);
                dest.writeString(this.firstAlarmExpression);
                dest.writeDouble(this.firstValue);
                dest.writeString(this.secondAlarmExpression);
                dest.writeDouble(this.secondValue);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public double getSecondValue() {
                return secondValue;
            }

            public void setSecondValue(double secondValue) {
                this.secondValue = secondValue;
            }

            public String getSecondAlarmExpression() {
                return secondAlarmExpression;
            }

            public void setSecondAlarmExpression(String secondAlarmExpression) {
                this.secondAlarmExpression = secondAlarmExpression;
            }

            public String getElementKey() {
                return elementKey;
            }

            public void setElementKey(String elementKey) {
                this.elementKey = elementKey;
            }

            public String getElementName() {
                return elementName;
            }

            public void setElementName(String elementName) {
                this.elementName = elementName;
            }

            public String getFirstAlarmExpression() {
                return firstAlarmExpression;
            }

            public void setFirstAlarmExpression(String firstAlarmExpression) {
                this.firstAlarmExpression = firstAlarmExpression;
            }
        }

        /**
         * A disease entry: an int id, a name, an int type and an image URL string. No meaning is
         * attached to the type values in this class.
         */
        public static class DiseasesBean implements Parcelable {
            public static final Creator<DiseasesBean> CREATOR = new Creator<DiseasesBean>() {
                @Override
                public DiseasesBean createFromParcel(Parcel source) {
                    return new DiseasesBean(source);
                }

                @Override
                public DiseasesBean[] newArray(int size) {
                    return new DiseasesBean[size];
                }
            };

            private int diseaseId;
            private String diseasesName;
            private int type;
            private String imageUrl;

            /**
             * Reads int, String, int, String, the same sequence writeToParcel produces.
             */
            protected DiseasesBean(Parcel in) {
                diseaseId = in.readInt();
                diseasesName = in.readString();
                type = in.readInt();

                imageUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.diseaseId);
                dest.writeString(this.diseasesName);
                dest.writeInt(this.type);

                dest.writeString(this.imageUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public int getDiseaseId() {
                return diseaseId;
            }

            public void setDiseaseId(int diseaseId) {
                this.diseaseId = diseaseId;
            }

            public String getDiseasesName() {
                return diseasesName;
            }

            public void setDiseasesName(String diseasesName) {
                this.diseasesName = diseasesName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * One operation within a lifecycle stage, holding day, template and farming-type ids and
         * names plus two nested models. It is the only class here whose parcel includes nested
         * objects.
         */
        public static class OperationsBean implements Parcelable {
            public static final Creator<OperationsBean> CREATOR = new Creator<OperationsBean>() {
                @Override
                public OperationsBean createFromParcel(Parcel source) {
                    return new OperationsBean(source);
                }

                @Override
                public OperationsBean[] newArray(int size) {
                    return new OperationsBean[size];
                }
            };

            private int id;
            private int currentDay;
            private int plantingPlanOperatingTemplateId;
            private String plantingPlanOperatingTemplateName;
            private int farmingTypeId;
            private String farmingTypeName;
            private int plantingStandardPlanTemplateId;
            private String plantingStandardPlanTemplateName;
            private String remarks;
            /**
             * These two model types must implement Parcelable, because readParcelable and
             * writeParcelable require it.
             */
            private CropStandardModel cropStandardModel;
            private CropStandardVideoModel cropStandardVideoModel;

            /**
             * Reads id, currentDay, farmingTypeId, farmingTypeName, the operating template id and
             * name, the standard template id and name, and remarks, which is not the declaration
             * order. The two nested models come last.
             */
            protected OperationsBean(Parcel in) {
                id = in.readInt();
                currentDay = in.readInt();
                farmingTypeId = in.readInt();
                farmingTypeName = in.readString();
                plantingPlanOperatingTemplateId = in.readInt();
                plantingPlanOperatingTemplateName = in.readString();
                plantingStandardPlanTemplateId = in.readInt();
                plantingStandardPlanTemplateName = in.readString();
                remarks = in.readString();

                // readParcelable loads each nested class through the given class loader to reach
                // its CREATOR. A null written by writeParcelable comes back as null.
                cropStandardModel = in.readParcelable(CropStandardModel.class.getClassLoader());
                cropStandardVideoModel = in.readParcelable(CropStandardVideoModel.class.getClassLoader());
            }

            public CropStandardModel getCropStandardModel() {
                return cropStandardModel;
            }

            public void setCropStandardModel(CropStandardModel cropStandardModel) {
                this.cropStandardModel = cropStandardModel;
            }

            public CropStandardVideoModel getCropStandardVideoModel() {
                return cropStandardVideoModel;
            }

            public void setCropStandardVideoModel(CropStandardVideoModel cropStandardVideoModel) {
                this.cropStandardVideoModel = cropStandardVideoModel;
            }

            /**
             * Writes the nine scalar values first and the two nested models last, in the order the
             * Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.currentDay);
                dest.writeInt(this.farmingTypeId);
                dest.writeString(this.farmingTypeName);
                dest.writeInt(this.plantingPlanOperatingTemplateId);
                dest.writeString(this.plantingPlanOperatingTemplateName);
                dest.writeInt(this.plantingStandardPlanTemplateId);
                dest.writeString(this.plantingStandardPlanTemplateName);
                dest.writeString(this.remarks);


                // writeParcelable records the object's class name before its contents and passes
                // flags through. These two writes must stay last and in this order to match the
                // constructor.
                dest.writeParcelable(cropStandardModel, flags);
                dest.writeParcelable(cropStandardVideoModel, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCurrentDay() {
                return currentDay;
            }

            public void setCurrentDay(int currentDay) {
                this.currentDay = currentDay;
            }

            public int getFarmingTypeId() {
                return farmingTypeId;
            }

            public void setFarmingTypeId(int farmingTypeId) {
                this.farmingTypeId = farmingTypeId;
            }

            public String getFarmingTypeName() {
                return farmingTypeName;
            }

            public void setFarmingTypeName(String farmingTypeName) {
                this.farmingTypeName = farmingTypeName;
            }

            public int getPlantingPlanOperatingTemplateId() {
                return plantingPlanOperatingTemplateId;
            }

            public void setPlantingPlanOperatingTemplateId(int plantingPlanOperatingTemplateId) {
                this.plantingPlanOperatingTemplateId = plantingPlanOperatingTemplateId;
            }

            public String getPlantingPlanOperatingTemplateName() {
                return plantingPlanOperatingTemplateName;
            }

            public void setPlantingPlanOperatingTemplateName(String plantingPlanOperatingTemplateName) {
                this.plantingPlanOperatingTemplateName = plantingPlanOperatingTemplateName;
            }

            public int getPlantingStandardPlanTemplateId() {
                return plantingStandardPlanTemplateId;
            }

            public void setPlantingStandardPlanTemplateId(int plantingStandardPlanTemplateId) {
                this.plantingStandardPlanTemplateId = plantingStandardPlanTemplateId;
            }

            public String getPlantingStandardPlanTemplateName() {
                return plantingStandardPlanTemplateName;
            }

            public void setPlantingStandardPlanTemplateName(String plantingStandardPlanTemplateName) {
                this.plantingStandardPlanTemplateName = plantingStandardPlanTemplateName;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}
