/*
 * Bundles one production unit's record for a check date: four string identifiers plus four lists
 * of reply, environment, plant and control history entries. It implements Parcelable, and the
 * constructor reads the four strings and then the four lists in the order writeToParcel writes
 * them. Each list is rebuilt through its element class's CREATOR, so LogReplys,
 * EnvironmentHistoryModel, PlantHistoryModel and ControlHistoryModel must all stay Parcelable. The
 * getters and setters hand the lists over by reference.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MngDetailDTO implements Parcelable
{
	/**
	 * checkDate	string	日志记录日期
	 */
	private String checkDate;
	/**
	 * ghouseId	string	生产单元id
	 */
	private String ghouseId;
	/**
	 * logId	string	栽培信息ID
	 */
	private String logId;
	/**
	 * soId	string	生长轮次id
	 */
	private String soId;
	/**
	 * Each LogReplys carries its own siProcess and reply list, so parcelling this field writes
	 * those nested objects too.
	 */
	private List<LogReplys> logReplys;
	/**
	 * averageDatas	list[json]	环境数据
	 */
	private List<EnvironmentHistoryModel> averageDatas;
	/**
	 * siUserLogs	list[json]	植物生长
	 */
	private List<PlantHistoryModel> siUserLogs;
	/**
	 * controlLogs	list[json]	控制历史
	 */
	private List<ControlHistoryModel> controlLogs;

	/**
	 * A list that was null when written comes back as null, while an empty one comes back as an
	 * empty ArrayList, so code reading these lists has to allow for null.
	 */
	protected MngDetailDTO(Parcel in) {
		checkDate = in.readString();
		ghouseId = in.readString();
		logId = in.readString();
		soId = in.readString();
		logReplys = in.createTypedArrayList(LogReplys.CREATOR);
		averageDatas = in.createTypedArrayList(EnvironmentHistoryModel.CREATOR);
		siUserLogs = in.createTypedArrayList(PlantHistoryModel.CREATOR);
		controlLogs = in.createTypedArrayList(ControlHistoryModel.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(checkDate);
		dest.writeString(ghouseId);
		dest.writeString(logId);
		dest.writeString(soId);
		dest.writeTypedList(logReplys);
		dest.writeTypedList(averageDatas);
		dest.writeTypedList(siUserLogs);
		dest.writeTypedList(controlLogs);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The framework finds this field by name. newArray only allocates the array and leaves every
	 * slot null.
	 */
	public static final Creator<MngDetailDTO> CREATOR = new Creator<MngDetailDTO>() {
		@Override
		public MngDetailDTO createFromParcel(Parcel in) {
			return new MngDetailDTO(in);
		}

		@Override
		public MngDetailDTO[] newArray(int size) {
			return new MngDetailDTO[size];
		}
	};

	public String getGhouseId() {
		return ghouseId;
	}

	public void setGhouseId(String ghouseId) {
		this.ghouseId = ghouseId;
	}

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public List<LogReplys> getLogReplys() {
		return logReplys;
	}

	public void setLogReplys(List<LogReplys> logReplys) {
		this.logReplys = logReplys;
	}

	public List<EnvironmentHistoryModel> getAverageDatas() {
		return averageDatas;
	}

	public void setAverageDatas(List<EnvironmentHistoryModel> averageDatas) {
		this.averageDatas = averageDatas;
	}

	public List<PlantHistoryModel> getSiUserLogs() {
		return siUserLogs;
	}

	public void setSiUserLogs(List<PlantHistoryModel> siUserLogs) {
		this.siUserLogs = siUserLogs;
	}

	public List<ControlHistoryModel> getControlLogs() {
		return controlLogs;
	}

	public void setControlLogs(List<ControlHistoryModel> controlLogs) {
		this.controlLogs = controlLogs;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getSoId() {
		return soId;
	}

	public void setSoId(String soId) {
		this.soId = soId;
	}

	/**
	 * Each nested list prints through its elements' own toString.
	 */
	@Override
	public String toString() {
		return "MngDetailDTO{" +
				"checkDate='" + checkDate + '\'' +
				", ghouseId='" + ghouseId + '\'' +
				", logId='" + logId + '\'' +
				", soId='" + soId + '\'' +
				", logReplys=" + logReplys +
				", averageDatas=" + averageDatas +
				", siUserLogs=" + siUserLogs +
				", controlLogs=" + controlLogs +
				'}';
	}
}
