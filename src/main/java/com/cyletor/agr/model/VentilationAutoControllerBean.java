/*
 * Groups a single ie value, an array of ies and a list of VentilationAutoControllerDetailsBean
 * entries in a mutable bean.
 */
package com.cyletor.agr.model;

import java.util.List;

public class VentilationAutoControllerBean {

	private String ie;
	private String[] ies;
	private List<VentilationAutoControllerDetailsBean> details;

	/**
	 * Returns the stored array itself, not a copy, so writes into it change this bean.
	 */
	public String[] getIes() {
		return ies;
	}

	public void setIes(String[] ies) {
		this.ies = ies;
	}

	public String getIe() {
		return ie;
	}

	public void setIe(String ie) {
		this.ie = ie;
	}

	public List<VentilationAutoControllerDetailsBean> getDetails() {
		return details;
	}

	public void setDetails(List<VentilationAutoControllerDetailsBean> details) {
		this.details = details;
	}
}
