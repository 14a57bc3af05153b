/*
 * Wraps one ArrayList of ParkingModel behind a getter and setter that hand the same list reference
 * in and out, so callers share it.
 */
package place.where.common.data;

import java.util.ArrayList;

import place.where.common.domainmodels.ParkingModel;

public class ParkingData {
	private ArrayList<ParkingModel> list;

	public ParkingData(ArrayList<ParkingModel> list) {
		super();
		this.list = list;
	}

	public ArrayList<ParkingModel> getList() {
		return list;
	}

	public void setList(ArrayList<ParkingModel> list) {
		this.list = list;
	}
}
