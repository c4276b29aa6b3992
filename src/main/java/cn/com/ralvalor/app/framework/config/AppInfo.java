/*
 * Plain mutable holder for client settings: interface version, source and user identifiers, API
 * credentials, app version code, server addresses, device IMSI and IMEI, checksum, app key and OS
 * details. Fields are public with no validation, so any string may be null.
 */
package cn.com.ralvalor.app.framework.config;

public class AppInfo {

	/**
	 * 接口的版本
	 */
	public String ver;
	
	/**
	 * 来源的唯一标识
	 */
	public String sourceId;
	
	/** 
	 * 用户名
	 */
	public String api_user;
	
	/**
	 * 密码
	 */
	public String api_pwd;
	
	/**
	 * 用户的唯一标识
	 */
	public String uid;
	
	public int appVersionCode;
	
	/**
	 * 服务器地址
	 */
	public String serverAddress;
	
	/**
	 * 银联交易流水号服务器地址
	 */
	public String tnServerAddress;
	
	/**
	 * imsi
	 */
	public String imsi;
	
	/**
	 * imei
	 */
	public String imei;
	
	/**
	 * crc校验
	 */
	public String crc;
	
	/**
	 * appKey
	 */
	public String appKey;
	
	/**
	 * os类型
	 */
	public String os;
	
	public String osVersion;
	
}
