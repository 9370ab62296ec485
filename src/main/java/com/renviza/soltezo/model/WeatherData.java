/*
 * Bean for one day's forecast, kept in WeatherInfo's list. It holds the day and night icon URLs,
 * the weather, a date label, wind and the temperature range, all as strings, behind plain getters
 * and setters that check nothing.
 */
package com.renviza.soltezo.model;

public class WeatherData {
	private int Id;
	private String DayPicUrl; // 白天的天气标示图标
	private String NightPicUrl; // 晚上的天气标示图标
	private String Weather; // 天气 如晴、多云等
	private String WeatherDate; // 天气时间日期 如1日、2日
	private String Wind; // 风 风向
	/**
	 * Temperature is kept as the raw range text; nothing here parses it into numbers.
	 */
	private String Temperature; // 温度 范围

	public String getDayPicUrl() {
		return DayPicUrl;
	}

	public int getId() {
		return Id;
	}

	public String getNightPicUrl() {
		return NightPicUrl;
	}

	public String getTemperature() {
		return Temperature;
	}

	public String getWeather() {
		return Weather;
	}

	public String getWeatherDate() {
		return WeatherDate;
	}

	public String getWind() {
		return Wind;
	}

	public void setDayPicUrl(String dayPicUrl) {
		DayPicUrl = dayPicUrl;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setNightPicUrl(String nightPicUrl) {
		NightPicUrl = nightPicUrl;
	}

	public void setTemperature(String temperature) {
		Temperature = temperature;
	}

	public void setWeather(String weather) {
		Weather = weather;
	}

	public void setWeatherDate(String weatherDate) {
		WeatherDate = weatherDate;
	}

	public void setWind(String wind) {
		Wind = wind;
	}
}
