package com.cyletor.agr.model;

/** One device type row: typeName heads a group, name is the sensor, type its key. */
public class MyTypeModel {
    private String typeName;
    private String name;
    private String type;

    public MyTypeModel(String typeName, String name, String type) {
        this.typeName = typeName;
        this.name = name;
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
