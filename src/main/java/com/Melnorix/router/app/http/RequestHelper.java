/*
 * Static helpers that build NoHttp requests for the router's USB data manager, generic POSTs,
 * feedback submission and file downloads, then add them to NoHttp's shared request or download
 * queue. Each REST request is wrapped in a CallbackListener, so the caller's ResponseCallback
 * receives the result asynchronously. Every REST request here is queued with what 0, so a callback
 * shared by several of them can't tell them apart by what. JSONObject requests hand the callback a
 * parsed object, while login uses a String request and hands back the raw body.
 */
package com.Melnorix.router.app.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.Constants;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class RequestHelper {
	/**
	 * 开始下载
	 * 
	 * @param what 用来识别下载任务的what
	 * @param url 网络地址
	 * @param fileFolder 要放的文件夹location
	 * @param fileName 文件名
	 * @param rangeSupport 是否允许断点下载
	 * @param isDeleteOnError 下载出错自动删除本地文件
	 * @param tag 未使用
	 * @param listener 下载监听
	 * @return 已加入下载队列的请求
	 */
	public static DownloadRequest startDownload(int what, String url, String fileFolder, String fileName, boolean rangeSupport, boolean isDeleteOnError, String tag, DownloadListener listener) {
		// rangeSupport and isDeleteOnError go straight to NoHttp, which handles resuming and
		// deleting a partial file on error.
		DownloadRequest request = NoHttp.createDownloadRequest(url, RequestMethod.GET, fileFolder, fileName, rangeSupport, isDeleteOnError);
		// The what value given here is the one the DownloadListener sees, so it identifies this
		// task among concurrent downloads.
		NoHttp.getDownloadQueueInstance().add(what, request, listener);
		return request;
	}

	/**
	 * 获取usb设备信息
	 */
	public static void fetchUsbList(Context context, ResponseCallback<JSONObject> callback) {
		// The URL is the concatenation of Constants.USB_IP, Constants.USB_CGI_STOK and the usblist
		// path; the POST carries no body.
		Request request = NoHttp.createJsonObjectRequest(Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/usblist", RequestMethod.POST);
		NoHttp.getRequestQueueInstance().add(0, request, new CallbackListener<JSONObject>(callback));
	}

	/**
	 * USB 登录
	 *
	 */
	public static void login(Context context, String username, String password, ResponseCallback<String> callback) {
		// Unlike the other USB calls, this URL omits Constants.USB_CGI_STOK and appends the stok
		// path directly to USB_IP.
		Request<String> request = NoHttp.createStringRequest(Constants.USB_IP+"/cgi-bin/luci/admin/datamanager/stok", RequestMethod.POST);
		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("username", username);
		paramMap.put("password", password);
		// The credentials are sent as a form-encoded body built by AppUtils.toQueryString rather
		// than as NoHttp parameters.
		request.setDefineRequestBody(AppUtils.toQueryString(paramMap), "application/x-www-form-urlencoded; charset=UTF-8");
		NoHttp.getRequestQueueInstance().add(0, request, new CallbackListener<String>(callback));
	}
	/**
	 * 发送Post请求
	 */
	public static void postToUrl(Context context, String url, String op, String path, String dir, ResponseCallback<JSONObject> callback) {
		// Only op and path are sent in the form body.
		Request request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("op", op);
		paramMap.put("path", path);
		request.setDefineRequestBody(AppUtils.toQueryString(paramMap), "application/x-www-form-urlencoded; charset=UTF-8");
		NoHttp.getRequestQueueInstance().add(0, request, new CallbackListener<JSONObject>(callback));
	}

	/**
	 *提交反馈
	 *@param feedbackId 反馈id，大于0时才提交
	 *@param name 名称，为空时使用"anonymity"
	 *@param content 反馈内容
	 *@param contactWay 联系方式
	 *@param filePaths 附件文件路径
	 */
	public static void submitFeedback(Context context,String feedbackId, String name, String content, String contactWay, ArrayList<String> filePaths, ResponseCallback<JSONObject> callback){
		// The endpoint is read from the private "FeedBackIP" preferences under key "ip", falling
		// back to the built-in default address when none is stored.
		SharedPreferences userPreferences = context.getSharedPreferences("FeedBackIP", Context.MODE_PRIVATE);
		String feedBackIP =  userPreferences.getString("ip", "http://feedback.example:1024/data/lua");//获取IP
		Request request = NoHttp.createJsonObjectRequest(feedBackIP, RequestMethod.POST);
		// Both the connect and the read timeout are 20000 ms, that is 20 seconds.
		request.setConnectTimeout(20000);//连接超时时间
		request.setReadTimeout(20000);//响应超时时间
		request.add("script", "rd_add");
		request.add("type", "yonghu");
		request.add("contact_way", contactWay);
		// Integer.valueOf throws NumberFormatException for a null or non-numeric id. "0" or a
		// negative id omits the field, while "12" sends id=12.
		if (Integer.valueOf(feedbackId) > 0) {
			request.add("id",feedbackId);
		}
		// A null or empty name is sent as "anonymity".
		request.add("name", TextUtils.isEmpty(name) ? "anonymity" : name);

		// filePaths must be non-null. Each attachment gets its own key by index, so two paths are
		// sent as file0 and file1.
		for (int i = 0; i < filePaths.size(); i++) {
			FileBinary fileBinary = new FileBinary(new File(filePaths.get(i)));
			request.add("file"+i, fileBinary);//可传多个文件
		}
		request.add("content", content);
		request.add("soft_ver", AppUtils.getAppVersionName());
		// Multipart mode sends the FileBinary parts and text fields together as one
		// multipart/form-data body.
		request.setMultipartFormEnable(true);
		NoHttp.getRequestQueueInstance().add(0, request, new CallbackListener<JSONObject>(callback));
	}

	/**
	 * 弹出USB
	 *
	 */
	public static void ejectUsb(Context context,String action, String dev_name, ResponseCallback<JSONObject> callback) {
		// The action and device name are posted form-encoded to the usbeject path under the same
		// USB_IP plus USB_CGI_STOK prefix as usblist.
		Request request = NoHttp.createJsonObjectRequest(Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/usbeject", RequestMethod.POST);
		HashMap<String, String> paramMap=new HashMap<>();
		paramMap.put("action",action);
		paramMap.put("dev_name",dev_name);
		request.setDefineRequestBody(AppUtils.toQueryString(paramMap), "application/x-www-form-urlencoded; charset=UTF-8");
		NoHttp.getRequestQueueInstance().add(0, request, new CallbackListener<JSONObject>(callback));
	}
/**
	 * 发送Post请求
	 */
	public static void postToUrl2(Context context, String url, String op, String path, String dir, ResponseCallback<JSONObject> callback) {
		// Builds the same request as postToUrl, sending only op and path.
		Request request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
		HashMap<String, String> paramMap = new HashMap<>();

		paramMap.put("op", op);
		paramMap.put("path", path);
		request.setDefineRequestBody(AppUtils.toQueryString(paramMap), "application/x-www-form-urlencoded; charset=UTF-8");
		NoHttp.getRequestQueueInstance().add(0, request, new CallbackListener<JSONObject>(callback));

	}

}
