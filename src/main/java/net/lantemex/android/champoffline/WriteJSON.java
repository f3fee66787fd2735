/*
 * Collects gear numbers keyed by time and serializes the map to JSON using Gson.
 */
package net.lantemex.android.champoffline;

import com.google.gson.Gson;

import java.util.HashMap;

public class WriteJSON {
	private HashMap<Double,Integer> time_data;
	private static Gson gson = new Gson();
	
	public WriteJSON(){
		time_data = new HashMap<Double, Integer>();
	}
	
	public void addData(int gear,double time){
		// A repeated time replaces the gear stored before.
		time_data.put(time, gear);
	}
	
	public String getJson(){
		return gson.toJson(time_data);
	}
}
