/*
 * Bean for a weather response: status, error code, city, update time and a list of per-day
 * WeatherData entries, read and written through plain getters and setters.
 */
package com.renviza.soltezo.model;

import java.util.LinkedList;

public class WeatherInfo {
	private int Id;
	/**
	 * Error is an Integer, so it can be null when no value was set instead of defaulting to 0.
	 */
	private Integer Error;
	private String Status;
	private String CurrentCity; // 当前城市
	private String CurDate; // 当前天气数据更新的时间
	/**
	 * The list is stored and returned exactly as passed in; nothing here creates it, so it stays
	 * null until set.
	 */
	private LinkedList<WeatherData> WeatherData;

	public String getCurDate() {
		return CurDate;
	}

	public String getCurrentCity() {
		return CurrentCity;
	}

	public Integer getError() {
		return Error;
	}

	public int getId() {
		return Id;
	}

	public String getStatus() {
		return Status;
	}

	public LinkedList<WeatherData> getWeatherData() {
		return WeatherData;
	}

	public void setCurDate(String curDate) {
		CurDate = curDate;
	}

	public void setCurrentCity(String currentCity) {
		CurrentCity = currentCity;
	}

	public void setError(Integer error) {
		Error = error;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setWeatherData(LinkedList<WeatherData> weatherData) {
		WeatherData = weatherData;
	}
}
