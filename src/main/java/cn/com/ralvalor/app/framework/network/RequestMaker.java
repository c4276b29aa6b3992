/*
 * Builds one Request per server operation for the app's account, training-plan, video and payment
 * calls. Each public method fills a string-to-string parameter map and pairs it with a
 * ServerInterfaceDefinition constant. The map holds plain values, a slash-prefixed value under
 * path_param, or a JSON object serialized under the info key. Passwords and verification codes are
 * first run through AES.encrypt with InvokerInfo.aes_key and a fresh IV from newIv, and stored as
 * a nested JSON string of ct and iv, with the iv written by toHex. Callers get the shared instance
 * from getInstance, and every builder catches its own exceptions and then returns null instead of
 * a Request.
 */
package cn.com.ralvalor.app.framework.network;

import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.util.AES;

import com.alibaba.fastjson.JSONObject;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps no per-request state, so any builder can be called any number of times on the single
 * instance.
 */
public class RequestMaker {
	private SoftApplication softApplication;
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static RequestMaker requestMaker = null;
	/**
	 * Map key under which most builders place their serialized JSON body; several builders write
	 * the same literal "info" directly, so both spellings must stay equal.
	 */
	private static final String INFO = "info";
	private static final String AUTH = "auth";
	/**
	 * Shared source for every IV produced by newIv.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();
	
	/**
	 * Returns 16 random bytes, the AES block size, so each encrypted field in a request gets its
	 * own IV rather than a reused one.
	 */
	private static byte[] newIv() {
		byte[] iv = new byte[16];
		RANDOM.nextBytes(iv);
		return iv;
	}
	
	/**
	 * Masking with 0xff turns a negative byte such as -1 into 255, so each byte prints as exactly
	 * two lowercase digits; {0x0a, 0xff} gives "0aff", and a 16-byte IV gives 32 characters.
	 */
	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
	
	/**
	 * Captures SoftApplication.softApplication once, so that static must already be set before the
	 * first getInstance call; a later change to it is not seen here.
	 */
	private RequestMaker(){
		softApplication = SoftApplication.softApplication;
	}
	
	/**
	 * The first call constructs the instance; every later call returns that same object.
	 */
	public static RequestMaker getInstance(){
		if(requestMaker == null) {
			requestMaker =new RequestMaker();
		}
		return requestMaker;
	}
	
	/**
	 * 注册接口
	 * @param userName
	 * @param password
	 * @param phoneNumber
	 */
	public Request getRegisterRequest(String userName,String password,String phoneNumber,String registerType,String schoolType,String province,String city,String schoolName,String times,String mVerNum){
		// Stays null if anything below throws before the Request is built, so callers must check
		// the result for null.
		Request request = null;
		try{
			
			//密码加密
			JSONObject pwd = new JSONObject();
			// If encryption throws GeneralSecurityException, neither ct nor iv is set and the
			// password goes out as "{}" while the rest of the request is still built.
			try {
				byte[] ivBytes = newIv();
				pwd.put("ct", AES.encrypt(InvokerInfo.aes_key,password, ivBytes));
				pwd.put("iv", toHex(ivBytes));
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
			
			JSONObject info = new JSONObject();
			info.put("userName", userName);   //用户名
			// The password object is serialized to a string first and then serialized again as
			// part of info, so it arrives as a JSON string nested inside JSON.
			info.put("password", pwd.toJSONString());
			info.put("phoneNumber", phoneNumber);
			info.put("registerType", registerType);
			info.put("schoolType", schoolType);
			info.put("province", province);
			info.put("city", city);
			info.put("schoolName", schoolName);
			// Email is sent as a single space and terms agreement as the fixed string "1"; callers
			// cannot change either.
			info.put("email", " ");
			info.put("agreeToTerms", "1");
			// Only when times is exactly "2" is the verification key added; "1", any other value
			// or null leaves validationKey out, and "2".equals copes with a null times.
			if ("2".equals(times)){
				info.put("validationKey", mVerNum);
			}

			
			Map<String,String> param = new HashMap<String, String>();
			param.put(INFO,info.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_Test, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	
	public Request getCheckRegisterCode(String validationKey){
		Request request = null;
		try{
			Map<String, String> param = new HashMap<String, String>();
			// The key is sent slash-prefixed under path_param; string concatenation turns a null
			// key into "/null" rather than failing.
			param.put("path_param", "/" + validationKey);
			request = new Request(ServerInterfaceDefinition.OPT_check_code, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**
	 * 登录接口
	 * @param name 昵称
	 * @param pwd 密码
	 * @return 登陆接口request
	 */
	public Request getLoginRequest(String name,String pwd){
		Request request = null;
		// Same pattern as registration: the password is encrypted with its own IV and nested as a
		// JSON string inside info.
		try{
			JSONObject info = new JSONObject();
			//密码加密
			JSONObject password = new JSONObject();
			try {
				byte[] ivBytes = newIv();
				password.put("ct", AES.encrypt(InvokerInfo.aes_key, pwd, ivBytes));
				password.put("iv", toHex(ivBytes));
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}

			// Uses the lowercase key "username", while registration and password reset use
			// "userName"; the two must not be merged.
			info.put("username", name);
			info.put("password", password.toJSONString());
			Map<String,String> param = new HashMap<String, String>();
			param.put(INFO, info.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_Login, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	public Request getWechatLoginRequest(String code){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// The login code is sent only as a slash-prefixed path value, with no info body.
			param.put("path_param", "/" + code);
			request = new Request(ServerInterfaceDefinition.OPT_wechat_Login, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;

	}
	public Request getQQLoginRequest(String openid){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Same shape as the WeChat login, keyed by openid instead of a code.
			param.put("path_param", "/" + openid);
			request = new Request(ServerInterfaceDefinition.OPT_qq_Login, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**
	 * 是否同意协议
	 * @param sessionId
	 * @return
	 */
	public Request getAgreeLicenseRequest(String sessionId,String licenseStatus){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Combines a path value with a separate licenseState entry taken unchanged from
			// licenseStatus.
			param.put("path_param", "/" + sessionId);
			param.put("licenseState", licenseStatus);
			request = new Request(ServerInterfaceDefinition.OPT_agree_license, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;

	}
	/**
	 * 忘记密码
	 * @param name
	 * @return
	 */
	public Request getForgetCodeRequest(String name){
		Request request = null;
		try{
			JSONObject info = new JSONObject();
			info.put("userName", name);
			// findPasswordWay is always "0"; only the user name varies.
			info.put("findPasswordWay", "0");
			Map<String,String> param = new HashMap<String, String>();
			param.put(INFO, info.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_forgot_password, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 重设密码
	 * @param name
	 * @return
	 */
	public Request getResetPswRequest(String name,String code ,String newPsw ,String hash){
		Request request = null;
		try{
			JSONObject info = new JSONObject();
			info.put("userName", name);
			//验证码加密
			JSONObject code_ = new JSONObject();
			// The code and the new password are encrypted separately, each with its own fresh IV,
			// so the two ct values never share an IV.
			try {
				byte[] ivBytes = newIv();
				code_.put("ct", AES.encrypt(InvokerInfo.aes_key,code, ivBytes));
				code_.put("iv", toHex(ivBytes));
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
			//新密码加密
			JSONObject pwd = new JSONObject();
			try {
				byte[] ivBytes = newIv();
				pwd.put("ct", AES.encrypt(InvokerInfo.aes_key,newPsw, ivBytes));
				pwd.put("iv", toHex(ivBytes));
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
			info.put("code", code_.toJSONString());
			info.put("newPassword", pwd.toJSONString());
			// The hash is passed through unencrypted, next to the two encrypted fields.
			info.put("hash", hash);
			Map<String,String> param = new HashMap<String, String>();
			param.put(INFO, info.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_reset_password, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**
	 * 学生是否同意协议
	 * @param sessionId
	 * @return
	 */
	public Request getAgreeorNotRequest(String sessionId){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/" + sessionId);
			// Only the session path value is sent, to the student-info read operation.
			request = new Request(ServerInterfaceDefinition.OPT_student_info_get, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;

	}
	/**
	 * 更新用户信息
	 * @param userInfo
	 */
	public Request getUpdateUserInfoRequest(String sessionId,String userInfo){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/"+ sessionId);
			// userInfo is placed under info exactly as given, so the caller must supply the full
			// serialized body; nothing is built here.
			param.put(INFO, userInfo);
			request = new Request(ServerInterfaceDefinition.OPT_student_info_put, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/*省市区索引 */
	public Request getLocationsRequest(){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// An empty map is passed, so the operation alone identifies the request.
			request = new Request(ServerInterfaceDefinition.OPT_get_locations_date, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**大学 */
	public Request getUniversitiesRequest(String province,String city){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Province and city go in as separate plain entries, the same shape used by
			// getHighschoolRequest.
			param.put("province",province );
			param.put("city",city );
			request = new Request(ServerInterfaceDefinition.OPT_universities, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**中学*/
	public Request getHighschoolRequest(String province,String city){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("province", province);
			param.put("city",city );
			request = new Request(ServerInterfaceDefinition.OPT_highschool, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/** 搜索学校获取省市区*/
	public Request getProvinceCityBySchoolRequest(String school){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// The school name is sent under the key "name".
			param.put("name", school);
			request = new Request(ServerInterfaceDefinition.OPT_province_city_by_school, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**教师列表*/
	public Request getTeachersRequest(){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// No parameters; the operation alone selects the teacher list.
			request = new Request(ServerInterfaceDefinition.OPT_teachers, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**产品化方案*/
	public Request getFirstTrainingRequest(){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// No parameters; contrast with getFirstTrainingSavedRequest, which adds the session.
			request = new Request(ServerInterfaceDefinition.OPT_first_training_program_get, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	public Request getFirstTrainingSavedRequest(String sessionid){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// The session is a plain "sessionId" entry here, not a path value.
			param.put("sessionId", sessionid);
			request = new Request(ServerInterfaceDefinition.OPT_first_training_program_selected_get, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	public Request getFirstTrainingPostRequest(String studentId,String projectId,String value){
		Request request = null;
		try{
			// Builds the info body from three plain values; nothing in it is encrypted.
			JSONObject jo =new JSONObject();
			jo.put("studentId",studentId);
			jo.put("projectId", projectId);
			jo.put("value", value);
			Map<String,String> param = new HashMap<String, String>();
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_first_training_program_post, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	public Request getDeleteFirstTrainingRequest(String id){
		Request request = null;
		try{
			
			Map<String,String> param = new HashMap<String, String>();
			// The id to delete travels as a slash-prefixed path value.
			param.put("path_param","/" + id);
			request = new Request(ServerInterfaceDefinition.OPT_first_training_program_delete, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	
	/**系统化方案*/
	public Request getSecondTrainingRequest(){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// No parameters, like getFirstTrainingRequest.
			request = new Request(ServerInterfaceDefinition.OPT_second_training_program, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	public Request getSavedSecondTrainingRequest(String sessionId){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Saved standards are looked up by a plain sessionId entry.
			param.put("sessionId", sessionId);
			request = new Request(ServerInterfaceDefinition.OPT_training_plan_student_standards_get, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	public Request getStudentSecondTrainingUnsavedRequest(String standardId,String sessionId,String value,String count,String level,int flag){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			JSONObject jo =new JSONObject();
			jo.put("standardId",standardId);
			// The sessionId argument is written under the key studentId.
			jo.put("studentId", sessionId);
			jo.put("value", value);
			jo.put("count", count);
			jo.put("level", level);
			// The body is the same for both branches below; only the operation depends on flag.
			param.put("info", jo.toJSONString());
			// A flag of 0 selects the _post operation; any other value, including negatives,
			// selects _put.
			if (flag == 0) {
				//新建
				request = new Request(ServerInterfaceDefinition.OPT_training_plan_student_standards_post, param);
			}else{
				//修改
				request = new Request(ServerInterfaceDefinition.OPT_training_plan_student_standards_put, param);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	
	 /*主食列表*/
	public Request getStapleFoodRequest(){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// No parameters; the same empty-map form is used for the supplement list below.
			request = new Request(ServerInterfaceDefinition.OPT_staple_food_get, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	 /*运动营养补剂列表*/
	public Request getSportsNutritionTonicRequest(){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// No parameters, same shape as the staple-food request.
			request = new Request(ServerInterfaceDefinition.OPT_sports_nutrition_tonic, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	
	/**展示头像和用户信息*/
	public Request getShowIconRequest(String SessionId){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Session goes in the path, with no body.
			param.put("path_param", "/"+SessionId);
			request = new Request(ServerInterfaceDefinition.OPT_show_icon, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**上传头像*/
	public Request getUploadIconRequest(String SessionId,String icon){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/" + SessionId);
			JSONObject jo =new JSONObject();
			// The icon string is wrapped as {"data": icon} and serialized under info, along with
			// the session path value.
			jo.put("data",icon);
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_upload_icon, param);

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**获取验证码 */
	public Request getChangePhoneCodeRequest(String SessionId,String newTel){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/" + SessionId);
			JSONObject jo =new JSONObject();
			// Only the new phone number is sent when asking for a code; the code itself is
			// encrypted later in getChangePhoneRequest.
			jo.put("newPhone",newTel);
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_change_phone_code, param);

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**修改电话 */
	public Request getChangePhoneRequest(String SessionId,String newTel,String code){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/" + SessionId);
			JSONObject jo =new JSONObject();
			// The new phone number stays plain, while the verification code below is encrypted
			// with a fresh IV and nested as a JSON string.
			jo.put("newPhone",newTel);
			//验证码加密, 由服务器校验
			JSONObject code_ = new JSONObject();
			try {
				byte[] ivBytes = newIv();
				code_.put("ct", AES.encrypt(InvokerInfo.aes_key, code, ivBytes));
				code_.put("iv", toHex(ivBytes));
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
			jo.put("code", code_.toJSONString());
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_change_phone, param);

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**修改邮箱 */
	public Request getChangeEmailRequest(String SessionId,String newMail){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/" + SessionId);
			JSONObject jo =new JSONObject();
			// The new email is sent plain, with no verification code in this request.
			jo.put("newEmail",newMail);
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_change_email, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	/**已购列表 */
	public Request getPurchaseListRequest(){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// No parameters; the operation alone selects the purchased-course list.
			request = new Request(ServerInterfaceDefinition.OPT_course_list, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
//	训练方法
	public Request getTrainingPlanMeanRequest(String group){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Shares its operation with getMeansByMeanIdRequest; this one filters with a groupId
			// entry, the other with a path value.
			param.put("groupId", group);
			request = new Request(ServerInterfaceDefinition.OPT_training_plan_mean, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	
//	通过methodId查询训练方法
	public Request getMeansByMeanIdRequest(String Id){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Same operation as getTrainingPlanMeanRequest, selected by a slash-prefixed id
			// instead of groupId.
			param.put("path_param", "/"+Id);
			request = new Request(ServerInterfaceDefinition.OPT_training_plan_mean, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
//	创建训练计划
	public Request getPostTrainingPlanRequest(String id){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			JSONObject jo =new JSONObject();
			// The body holds only studentId.
			jo.put("studentId", id);
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_training_plan_history_post, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
//	添加训练方法
	public Request getUploadPlanMeanRequest(String id,String tpHistoryId,String 
			tpDimensionGroupId,String tpMeanId,String week,String day){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			JSONObject jo =new JSONObject();
			// All six values go into one JSON body as plain strings; none are checked or converted
			// here.
			jo.put("id", id);
			jo.put("tpHistoryId", tpHistoryId);
			jo.put("tpDimensionGroupId", tpDimensionGroupId);
			jo.put("tpMeanId", tpMeanId);
			jo.put("week", week);
			jo.put("day", day);
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_post_means_selected, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	// 查询视频列表
	public Request getVideosRequest(String videoType){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// The video type is the only filter.
			param.put("videoType", videoType);
			request = new Request(ServerInterfaceDefinition.OPT_videos, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	// 查询视频播放
	public Request getVideosPlayRequest(String courseId,String videoId){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Both ids become one two-segment path: courseId "7" and videoId "3" give "/7/3";
			// preview is always "true".
			param.put("path_param", "/"+courseId+"/"+videoId);
			param.put("preview", "true");
			request = new Request(ServerInterfaceDefinition.OPT_videos_play, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
//    获取所有订单
	public Request getAllOdersRequest(String id,String status,String num,String time){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// The session id goes in the path, and status, count and sort order go in as separate
			// entries.
			param.put("path_param", "/"+id);
			param.put("purchaseStatus", status);
			param.put("numberOfRecords", num);
			param.put("sort", time);
			request = new Request(ServerInterfaceDefinition.OPT_get_all_orders, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
//	创建订单
	public Request getCreateOdersRequest(String SessionId, String OderInfo){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/"+SessionId);
			// OderInfo must already be the serialized order body; it is placed under info
			// unchanged.
			param.put("info", OderInfo);
			request = new Request(ServerInterfaceDefinition.OPT_create_orders, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	//获得微信签名
	public Request getWechatSignRequest(String SessionId, String OderInfo){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/"+SessionId);
			// Takes a ready-made info body, unlike getWechatRequest, which builds one from an
			// order id and price.
			param.put("info", OderInfo);
			request = new Request(ServerInterfaceDefinition.OPT_get_wechat_sign, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	//获取微信支付
	public Request getWechatRequest(String SessionId, String OderInfo,String price){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			JSONObject jo =new JSONObject();
			// Builds {"orderId", "totalPrice"} from the arguments and sends it to the same WeChat
			// signing operation as getWechatSignRequest.
			jo.put("orderId",OderInfo);
			jo.put("totalPrice",price);
			param.put("path_param", "/"+SessionId);
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_get_wechat_sign, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	    return request;
	}
	//获得支付宝签名
	public Request getAlipaySignRequest(String SessionId, String OderInfo){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/"+SessionId);
			// Takes a ready-made info body, unlike getAlipayRequest, which builds one from an
			// order id and price.
			param.put("info", OderInfo);
			request = new Request(ServerInterfaceDefinition.OPT_get_alipay_sign, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	//获取支付宝支付
	public Request getAlipayRequest(String SessionId, String OderInfo,String price){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			JSONObject jo = new JSONObject();
			// Same body shape as the WeChat variant, sent to the Alipay signing operation that
			// getAlipaySignRequest also uses.
			jo.put("orderId", OderInfo);
			jo.put("totalPrice", price);
			param.put("path_param", "/"+SessionId);
			param.put("info", jo.toJSONString());
			request = new Request(ServerInterfaceDefinition.OPT_get_alipay_sign, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	    return request;
	}
	// 查询订单列表
	public Request getOrderListRequest(String id,String status,String num){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			param.put("path_param", "/"+id);
			// Uses the same operation as getAllOdersRequest but sends no numberOfRecords; the num
			// argument is written under "sort".
			param.put("purchaseStatus", status);
			param.put("sort", num);
			request = new Request(ServerInterfaceDefinition.OPT_get_all_orders, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	// 训练计划历史
	public Request getGetTrainingPlanRequest(String sessionId){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// The full history is requested by session alone; getRecentTrainingPlanRequest reuses
			// this operation with extra entries.
			param.put("sessionId", sessionId);
			request = new Request(ServerInterfaceDefinition.OPT_training_plan_history_get, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	// 最新计划
	public Request getRecentTrainingPlanRequest(String sessionId,String date){
		Request request = null;
		try{
			// A LinkedHashMap keeps the entries in insertion order (numberOfRecords, sessionId,
			// sort), unlike the HashMap used by every other builder.
			Map<String,String> param = new LinkedHashMap<>();
			// Asking for one record with the given sort value limits the history to a single plan.
			param.put("numberOfRecords", "1");
			param.put("sessionId", sessionId);
			param.put("sort", date);
			request = new Request(ServerInterfaceDefinition.OPT_training_plan_history_get, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	public Request getvideoHaveSeenRequest(String sessionId,String videoType){
		Request request = null;
		try{
			Map<String,String> param = new HashMap<String, String>();
			// Session in the path, plus the video type as a plain entry.
			param.put("path_param", "/"+sessionId);
			param.put("videoType", videoType);
			request = new Request(ServerInterfaceDefinition.OPT_video_have_seen, param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}
	
}
