/*
 * Converts router and cloud replies into the app's result objects, and builds outgoing JSON
 * request bodies. For a local protobuf reply, the matching generated message is parsed with
 * parseFrom. Its error code is cast to short and stored in resp_code, and chosen fields are copied
 * into a Protocal…Parser. For several replies, a failed parse is retried by reading the bytes as
 * UTF-8 JSON, which recovers only resp_code. The methods from protocal1000ParserProtoBuf on
 * instead read a four-byte response code ahead of the protobuf body. Cloud JSON replies are read
 * with org.json; the router list goes through putDev and is then sorted. The class has no fields,
 * and every method is static.
 */
package com.Melnorix.router.network.net;

import android.util.Xml;

import com.Melnorix.router.network.R;
import com.Melnorix.router.network.net.cloud.CmdAppCloudAuthLResult;
import com.Melnorix.router.network.net.cloud.CmdAppEncryptLResult;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;
import com.Melnorix.router.network.net.cloud.CmdAppPartyLoginAuthResult;
import com.Melnorix.router.network.net.cloud.CmdNotificatonResult;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.cloud.CmdSharedAccountsResult;
import com.Melnorix.router.network.net.cloud.CmdWhereRouteAResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0001Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0101Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0102Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0103Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0104Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0105Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0106Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0107Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0318Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0353Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0354Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0388Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0400Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0401Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0402Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0500Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0502Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0503Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0504Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0505Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0506Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0507Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0509Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0510Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0600Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0602Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0603Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0604Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0605Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0701Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0702Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0703Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0704Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0705Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0806Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0807Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0900Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0901Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0902Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0903Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0904Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0905Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0906Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0907Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0908Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0909Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0910Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0911Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0912Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1001Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1002Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1003Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1101Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1102Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1103Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1104Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1105Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1106Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1201Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1202Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1301Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1303Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1500Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1502Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1503Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1504Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1505Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1600Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1601Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1602Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1603Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1604Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1605Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1606Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1701Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1702Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1703Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1704Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1705Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1706Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1707Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1801Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1803Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1804Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1805Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1806Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1807Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1808Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1900Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1902Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1903Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1904Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1905Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2001Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2002Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2101Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2201Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2202Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2203Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2204Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2205Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2301Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2302Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2303Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2304Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2305Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2306Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2307Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2308Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2309Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2310Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2311Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2313Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2314Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2315Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2316Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2323Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2324Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2400Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2401Parser;
import com.Melnorix.router.network.net.data.protocal.body.StrangeDevice;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Device;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcDev;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMCloudManage;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMCommon;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMEnergy;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMLogin;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMLoveControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlSpeedtest;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * NetParser
 * 数据解析中心
 */
public class NetParser {

	/**
	 * Parses a speed-test reply. The direction field becomes resp_code, and the down and up speeds
	 * are copied unchanged. If the bytes are not a valid speedtest_info, the stack trace is
	 * printed. The parser is then returned in whatever state its constructor left it, with no JSON
	 * fallback.
	 */
	public static Protocal0353Parser protocal0335ParserProtoBuf(byte[] buffers) {
		Protocal0353Parser parser = new Protocal0353Parser();
		try {
			UcMOlSpeedtest.speedtest_info info = UcMOlSpeedtest.speedtest_info.parseFrom(buffers);
			// The int direction is narrowed to short, so only its low 16 bits survive. For
			// example, 65537 (0x10001) is stored as 1.
			parser.resp_code = (short) info.getDirection();
			parser.down_speed = info.getDownSpeed();
			parser.up_speed = info.getUpSpeed();
			// The full message text goes to the verbose log. Most methods below log the same kind
			// of dump after copying.
			LogUtil.v("verbose", info.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * Same steps as protocal0335ParserProtoBuf: it reads the same speedtest_info message and the
	 * same three fields. The only difference is that it fills a Protocal0354Parser.
	 */
	public static Protocal0354Parser protocal0336ParserProtoBuf(byte[] buffers) {
		Protocal0354Parser parser = new Protocal0354Parser();
		try {
			UcMOlSpeedtest.speedtest_info info = UcMOlSpeedtest.speedtest_info.parseFrom(buffers);
			parser.resp_code = (short) info.getDirection();
			parser.down_speed = info.getDownSpeed();
			parser.up_speed = info.getUpSpeed();
			LogUtil.v("verbose", info.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * Reads the cloud account string from a cloud_account message. Nothing in that message is read
	 * as an error code, so resp_code is set to 0 by hand. That assignment comes after the parse,
	 * so a failed parse leaves resp_code at the constructor's value.
	 */
	public static Protocal0318Parser protocal0312ParserProtoBuf(byte[] buffers) {
		Protocal0318Parser parser = new Protocal0318Parser();
		try {
			UcMCloudManage.cloud_account cloudAccount = UcMCloudManage.cloud_account.parseFrom(buffers);
			parser.account = cloudAccount.getAccount();
			parser.resp_code = 0;
			LogUtil.v("MessageParser", cloudAccount.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * Builds the firmware upgrade description table. The table has des_rank rows, one per
	 * desc_info entry, and descrip_rank columns. The column count is taken only from the first
	 * entry's description count. For example, two entries each holding three descriptions give a
	 * 2x3 table filled row by row. fw_size and the newest firmware version are copied afterwards,
	 * and resp_code is forced to 0 on success.
	 */
	public static Protocal0324Parser protocal0318ParserProtoBuf(byte[] buffers) {
		Protocal0324Parser parser;
		try {
			UcMOlUpgrade.version_info_t v_info_t = UcMOlUpgrade.version_info_t.parseFrom(buffers);
			LogUtil.v("verbose", v_info_t.toString());
			int des_rank = v_info_t.getDescInfoCount();
			// The column count comes from entry 0. An empty desc_info list makes this getter throw
			// IndexOutOfBoundsException, which escapes the method because only
			// InvalidProtocolBufferException is caught. A later entry with fewer descriptions than
			// entry 0 throws the same way in the loop. An entry with more descriptions has its
			// extras dropped.
			int descrip_rank = v_info_t.getDescInfo(0).getDescriptionCount();
			// The parser's description array can only be sized once both counts are known, so it
			// is built after the parse instead of at the top like most siblings.
			parser = new Protocal0324Parser(des_rank, descrip_rank);
			parser.resp_code = 0;
			for (int i = 0; i < des_rank; i++) {
				for (int k = 0; k < descrip_rank; k++) {
					// Row i, column k is description k of desc_info entry i. The inner loop runs
					// descrip_rank times for every row, whatever that row's own count is.
					parser.description[i][k] = v_info_t.getDescInfo(i).getDescription(k);
				}
			}
			parser.fw_size = v_info_t.getFwSize();
			parser.new_fw_ver = v_info_t.getNewestFwVer();

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
			// This fallback assumes the router may have answered with a JSON error object instead
			// of protobuf. A 1x1 table is built, and the raw bytes are decoded as UTF-8 text and
			// handed to JSONObject. For example, the text {"resp_code":3} gives resp_code 3. If
			// the text is not JSON or lacks resp_code, the fallback parser keeps its constructor
			// resp_code.
			parser = new Protocal0324Parser(1, 1);
			// pa is a scratch object. Only its resp_code is copied across, so the parser returned
			// is the one built on the line above.
			Protocal0324Parser pa = new Protocal0324Parser(1, 1);
			String protoBufReapesent = EncodingUtils.getString(buffers, Xml.Encoding.UTF_8.toString());
			try {
				JSONObject jsonObject = new JSONObject(protoBufReapesent);
				pa.resp_code = (short) jsonObject.getInt("resp_code");
				LogUtil.e("jsonFallback", pa.resp_code + "");
				parser.resp_code = pa.resp_code;
			} catch (JSONException jsonException) {
				ThrowableExtension.printStackTrace(jsonException);
			}

		}
		return parser;
	}

	/**
	 * Stores the whole multi_version_info_t on the parser instead of copying single fields, so
	 * callers read the per-device version data through the protobuf getters. resp_code becomes 0
	 * only after a successful parse; otherwise it stays as constructed.
	 */
	public static Protocal0388Parser protocal0358ParserProtoBuf(byte[] buffers) {
		Protocal0388Parser parser = new Protocal0388Parser();
		try {
			UcMOlUpgrade.multi_version_info_t multi_version_info_t = UcMOlUpgrade.multi_version_info_t.parseFrom(buffers);
			parser.setMulti_version_info_t(multi_version_info_t);
			parser.resp_code = 0;
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * Reduces a rub-net common ack to its err_code. It has the JSON fallback, but unlike the
	 * fallbacks above it writes resp_code straight into the same parser rather than going through
	 * a scratch copy.
	 */
	public static Protocal0900Parser protocal0900ParserProtoBuf(byte[] bytes) {
		Protocal0900Parser parser = new Protocal0900Parser();// 返回的结果集
		try {
			// 此处对数据进行解析
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(bytes);
			// err_code is narrowed to short as elsewhere, so a value such as 65535 would be stored
			// as -1.
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("verbose", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
			// On a protobuf failure, the same bytes are decoded as UTF-8 text and read as JSON,
			// and only resp_code is taken. If that also fails, both stack traces are printed and
			// resp_code keeps its constructor value.
			String protoBufReapesent = EncodingUtils.getString(bytes, Xml.Encoding.UTF_8.toString());
			try {
				JSONObject jsonObject = new JSONObject(protoBufReapesent);
				parser.resp_code = (short) jsonObject.getInt("resp_code");
				LogUtil.e("jsonFallback", parser.resp_code + "");
			} catch (JSONException jsonException) {
				ThrowableExtension.printStackTrace(jsonException);
			}

		}
		return parser;
	}

	/**
	 * Builds the online host list from the info sub-message. Each host becomes an OlHostDev
	 * holding copied rates, limits, addresses and flags, plus three derived values: a display
	 * alias, an online state and a manufacturer tag. The list goes to olHostDevArray and the text
	 * dump to discribe, both only after every host is built. On a failed parse only the
	 * JSON-fallback resp_code can change.
	 */
	public static Protocal1000Parser protocal0a00ParserProtoBuf(byte[] buffers) {
		Protocal1000Parser parser = new Protocal1000Parser();
		try {
			UcMOlHost.ol_host_common_ack ohost_common_ack = UcMOlHost.ol_host_common_ack.parseFrom(buffers);
			// The host count comes from info.host. The loop reads getInfo().getHost(i) again for
			// each field, and each call returns the same element i.
			int oldHostCount = ohost_common_ack.getInfo().getHostCount();
			parser.resp_code = (short) ohost_common_ack.getErrCode();
			// A fresh list is built per call and assigned only at the end. A reply with zero hosts
			// still gives an empty, non-null list.
			ArrayList<OlHostDev> olHosts = new ArrayList<OlHostDev>();
			for (int i = 0; i < oldHostCount; i++) {
				OlHostDev olHost = new OlHostDev(3);
				olHost.setAccess_type(ohost_common_ack.getInfo().getHost(i).getAccessType());
				olHost.setAsso_ssid(ohost_common_ack.getInfo().getHost(i).getAssoSsid());
				olHost.setBw_limited(ohost_common_ack.getInfo().getHost(i).getBwLimited());
				olHost.setCurr_down_rate(ohost_common_ack.getInfo().getHost(i).getCurrDownRate());
				olHost.setCurr_up_rate(ohost_common_ack.getInfo().getHost(i).getCurrUpRate());
				olHost.setDown_limit(ohost_common_ack.getInfo().getHost(i).getDownLimit());
				String hostAlias = ohost_common_ack.getInfo().getHost(i).getHostAlias();
				String hostName = ohost_common_ack.getInfo().getHost(i).getHostName();
				// ONLINE is set first, so a host whose online field was never sent still counts as
				// online. When the field is sent, only the value 1 keeps it online; for example
				// online=0 or online=2 both give OFFLINE.
				olHost.state = CmdRouterListAResult.DevInfo.OnlineState.ONLINE;// 设置默认值
				if (ohost_common_ack.getInfo().getHost(i).hasOnline()) {
					olHost.state = ohost_common_ack.getInfo().getHost(i).getOnline() == 1 ? CmdRouterListAResult.DevInfo.OnlineState.ONLINE
						:CmdRouterListAResult.DevInfo.OnlineState.OFFLINE;
				}
				// Alias choice, in order: a non-empty alias wins. Next comes the host name, unless
				// it is empty or whitespace only such as "  ". Otherwise the localized
				// unknown-product string from the main context's resources is used. For example,
				// alias "" with name "PC" gives alias "PC".
				if(hostAlias.isEmpty()){
					// The pattern ^[\s]+$ matches strings made only of whitespace. Together with
					// isEmpty it covers every name that would display blank.
					if (hostName.isEmpty() || Pattern.matches("^[\\s]+$", hostName)) {
						olHost.setHost_alias(NetWorkUtils.getInstence().getMain().getResources().getString(R.string.unknown_product));
					}else{
						olHost.setHost_alias(hostName);
					}
				}else{
					olHost.setHost_alias(hostAlias);
				}
				// host_name always keeps the raw name, even when the alias fell back to the
				// placeholder, so the two fields can differ.
				olHost.setHost_name(hostName);
				olHost.setHost_type(ohost_common_ack.getInfo().getHost(i).getHostType());
				olHost.setIp(ohost_common_ack.getInfo().getHost(i).getIp());
				olHost.setMac(ohost_common_ack.getInfo().getHost(i).getMac());
				olHost.setMac_blocked(ohost_common_ack.getInfo().getHost(i).getMacBlocked());
				// online_time gets -100 when the field was not sent. Without this has-check the
				// getter would return the field's default, which looks the same as a sent value.
				if (ohost_common_ack.getInfo().getHost(i).hasOnlineTime()) {
					olHost.setOnline_time(ohost_common_ack.getInfo().getHost(i).getOnlineTime());
				} else {
					olHost.setOnline_time(-100);
				}
				// The manufacturer string is kept as sent, except that one exact lowercase value
				// is replaced by a short tag. The comparison is case-sensitive, so other spellings
				// pass through unchanged. A missing field becomes "unknown".
				if (ohost_common_ack.getInfo().getHost(i).hasManufactoryDesc()) {
					String manufactoryDesc = ohost_common_ack.getInfo().getHost(i).getManufactoryDesc();
					if(manufactoryDesc.equals("tp-link")){
						olHost.setDeviceFactoryName("tp");
					}else{
						olHost.setDeviceFactoryName(manufactoryDesc);
					}
				} else {// 无manufactoryDesc时默认值为unknown
					olHost.setDeviceFactoryName("unknown");
				}
				// Trust, parental-control and upload-limit fields are copied without has-checks,
				// so absent ones take the getters' defaults.
				olHost.setTrust(ohost_common_ack.getInfo().getHost(i).getTrust());

				olHost.setUnder_pc_control(ohost_common_ack.getInfo().getHost(i).getUnderPcControl());
				olHost.setUp_limit(ohost_common_ack.getInfo().getHost(i).getUpLimit());

				olHosts.add(olHost);
			}
			LogUtil.v_long("verbose", ohost_common_ack.toString());
			// discribe holds the text dump of the whole reply. The same dump was just logged at
			// long-verbose level.
			parser.discribe = ohost_common_ack.toString();
			parser.olHostDevArray = olHosts;
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
			// 处理获取数据失败情况
			String protoBufReapesent = EncodingUtils.getString(buffers, Xml.Encoding.UTF_8.toString());
			try {
				JSONObject jsonObject = new JSONObject(protoBufReapesent);
				parser.resp_code = (short) jsonObject.getInt("resp_code");
				LogUtil.v_long("jsonFallback", parser.resp_code + "");
			} catch (JSONException jsonException) {
				ThrowableExtension.printStackTrace(jsonException);
			}

		}
		return parser;
	}

	/**
	 * Builds the full host list from host_infos. For every entry it adds one OlHostDev, built from
	 * basic_info, to allBaseInfoHosts, and one holder from parser.getHost() to allRulesHosts. The
	 * two lists therefore always have the same length, and index i in one matches index i in the
	 * other. There is no JSON fallback, so a failed parse leaves both lists as the constructor set
	 * them.
	 */
	public static Protocal1001Parser protocal0a01ParserProtoBuf(byte[] buffers) {
		Protocal1001Parser parser = new Protocal1001Parser();
		try {
			UcMOlHost.ol_host_common_ack ohost_common_ack = UcMOlHost.ol_host_common_ack.parseFrom(buffers);
			parser.resp_code = (short) ohost_common_ack.getErrCode();
			int oldHostCount = ohost_common_ack.getHostInfos().getHostInfoCount();
			// Both lists are created before the loop. After a successful parse they are non-null
			// even when the reply holds no hosts.
			parser.allBaseInfoHosts = new ArrayList<>();
			parser.allRulesHosts = new ArrayList<>();
			for (int i = 0; i < oldHostCount; i++) {
				Protocal1001Parser.AllRulesHost allRulesHost = parser.getHost();
				OlHostDev olHost = new OlHostDev(11);
				olHost.setAccess_type(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getAccessType());
				olHost.setAsso_ssid(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getAssoSsid());
				olHost.setBw_limited(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getBwLimited());
				olHost.setCurr_down_rate(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getCurrDownRate());
				olHost.setCurr_up_rate(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getCurrUpRate());
				olHost.setDown_limit(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getDownLimit());
				String hostAlias = ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getHostAlias();
				String hostName = ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getHostName();
				// Unlike protocal0a00ParserProtoBuf there is no has-check here. A missing online
				// field reads as the getter's default, and the host is ONLINE only when that value
				// is exactly 1.
				olHost.state = ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getOnline() == 1 ? CmdRouterListAResult.DevInfo.OnlineState.ONLINE
					:CmdRouterListAResult.DevInfo.OnlineState.OFFLINE;
				// Same alias fallback as in protocal0a00ParserProtoBuf: alias, then a non-blank
				// host name, then the localized unknown-product string.
				if(hostAlias.isEmpty()){
					if (hostName.isEmpty() || Pattern.matches("^[\\s]+$", hostName)) {
						olHost.setHost_alias(NetWorkUtils.getInstence().getMain().getResources().getString(R.string.unknown_product));
					}else{
						olHost.setHost_alias(hostName);
					}
				}else{
					olHost.setHost_alias(hostAlias);
				}
				olHost.setHost_name(hostName);
				olHost.setHost_type(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getHostType());
				olHost.setIp(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getIp());
				olHost.setMac(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getMac());
				olHost.setMac_blocked(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getMacBlocked());
				// online_time is the only basic field given a -100 marker when absent. Every other
				// field takes its getter's value directly.
				if (ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().hasOnlineTime()) {
					olHost.setOnline_time(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getOnlineTime());
				} else {
					olHost.setOnline_time(-100);
				}
				olHost.setTrust(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getTrust());
				olHost.setUnder_pc_control(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getUnderPcControl());
				olHost.setUp_limit(ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getUpLimit());
				// isLove is assigned directly rather than through a setter and copies the
				// love-control flag from basic info.
				olHost.isLove = ohost_common_ack.getHostInfos().getHostInfo(i).getBasicInfo().getLoveControl();
				parser.allBaseInfoHosts.add(olHost);
				// Adding to both lists in the same pass is what keeps their indexes aligned.
				// Removing or skipping one add would shift every later pairing.
				parser.allRulesHosts.add(allRulesHost);
			}
			LogUtil.v("allHosts", ohost_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * Parses the detail reply for one host. Only host_info index 0 is read, so the reply must hold
	 * at least one entry, and any further entries are ignored. Besides the basic fields, it
	 * collects the host's flow samples, keeps the raw host_infos message, and wraps the host's
	 * qos_rule in a Protocal1100Parser.
	 */
	public static Protocal1002Parser protocal0a02ParserProtoBuf(byte[] buffers) {
		Protocal1002Parser parser = new Protocal1002Parser();
		try {
			UcMOlHost.ol_host_common_ack ohost_common_ack = UcMOlHost.ol_host_common_ack.parseFrom(buffers);
			parser.resp_code = (short) ohost_common_ack.getErrCode();
			// allRulesHost is created from the parser before any field is written. Every line
			// below writes through its olHostDev, so this line must stay first inside the try.
			parser.allRulesHost = parser.getHost();
			// 只读取第0个主机
				parser.allRulesHost.olHostDev.setAccess_type(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
						.getAccessType());
				parser.allRulesHost.olHostDev
						.setAsso_ssid(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getAssoSsid());
				parser.allRulesHost.olHostDev.setBw_limited(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
						.getBwLimited());
				parser.allRulesHost.olHostDev.setCurr_down_rate(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
						.getCurrDownRate());
				parser.allRulesHost.olHostDev.setCurr_up_rate(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
						.getCurrUpRate());
				parser.allRulesHost.olHostDev.setDown_limit(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
						.getDownLimit());
				String hostAlias = ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getHostAlias();
				String hostName = ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getHostName();
				// As in protocal0a01ParserProtoBuf, the host is ONLINE only when online equals 1,
				// with no has-check.
				parser.allRulesHost.olHostDev.state = ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getOnline() == 1 ? CmdRouterListAResult.DevInfo.OnlineState.ONLINE
					:CmdRouterListAResult.DevInfo.OnlineState.OFFLINE;
				// Same three-step alias fallback as the list parsers, written here into the single
				// host's olHostDev.
				if(hostAlias.isEmpty()){
					if (hostName.isEmpty() || Pattern.matches("^[\\s]+$", hostName)) {
						parser.allRulesHost.olHostDev.setHost_alias(NetWorkUtils.getInstence().getMain().getResources().getString(R.string.unknown_product));
					}else{
						parser.allRulesHost.olHostDev.setHost_alias(hostName);
					}
				}else{
					parser.allRulesHost.olHostDev.setHost_alias(hostAlias);
				}
				parser.allRulesHost.olHostDev.setHost_name(hostName);
				parser.allRulesHost.olHostDev
						.setHost_type(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getHostType());
				parser.allRulesHost.olHostDev.setIp(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getIp());
				parser.allRulesHost.olHostDev.setMac(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getMac());
				parser.allRulesHost.olHostDev.setMac_blocked(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
						.getMacBlocked());
				// A missing online_time is stored as -100 here too, matching the list parsers.
				if (ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().hasOnlineTime()) {
					parser.allRulesHost.olHostDev.setOnline_time(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
							.getOnlineTime());
				} else {
					parser.allRulesHost.olHostDev.setOnline_time(-100);
				}
				parser.allRulesHost.olHostDev
						.setTrust(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getTrust());
				parser.allRulesHost.olHostDev.setUnder_pc_control(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo()
						.getUnderPcControl());
				parser.allRulesHost.olHostDev
						.setUp_limit(ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getUpLimit());

				// The love-control flag is copied last among the basic fields, directly into the
				// isLove field.
				parser.allRulesHost.olHostDev.isLove = ohost_common_ack.getHostInfos().getHostInfo(0).getBasicInfo().getLoveControl();

				// Each flow sample becomes a FlowInfoMsg holding down_bytes, up_bytes and time,
				// appended to allRulesHost.flowInfoMsgs in reply order. A host with zero samples
				// adds nothing to that list.
				int flowInfoCount = ohost_common_ack.getHostInfos().getHostInfo(0).getFlowInfoCount();
				for (int i = 0; i < flowInfoCount; i++) {
					// Each FlowInfoMsg comes from the holder's factory method rather than a plain
					// constructor, so it is created per sample inside the loop.
					Protocal1002Parser.AllRulesHost.FlowInfoMsg flowInfoMsg = parser.allRulesHost.getFlowInfoMsg();
					flowInfoMsg.down_bytes = ohost_common_ack.getHostInfos().getHostInfo(0).getFlowInfo(i).getDownBytes();
					flowInfoMsg.up_bytes = ohost_common_ack.getHostInfos().getHostInfo(0).getFlowInfo(i).getUpBytes();
					flowInfoMsg.time = ohost_common_ack.getHostInfos().getHostInfo(0).getFlowInfo(i).getTime();
					parser.allRulesHost.flowInfoMsgs.add(flowInfoMsg);
				}
				// The whole host_infos message, not only entry 0, is kept, so callers can read
				// fields not copied above.
				parser.allRulesHost.host_info_msg_2 = ohost_common_ack.getHostInfos();

				// 解析qos规则
			    Protocal1100Parser qosNewRuleParser = new Protocal1100Parser();
			    // A qos_rules message holding exactly this host's one qos_rule is built. That lets
			    // the rule be carried in a Protocal1100Parser's qosRules. None of that parser's
			    // other fields, resp_code included, are set here.
			    qosNewRuleParser.qosRules = UcMHandQos.qos_rules.newBuilder().addQosRule(ohost_common_ack.getHostInfos().getHostInfo(0).getQosRule()).build();

			    parser.allRulesHost.qosNewRule = qosNewRuleParser;

            LogUtil.v("singleHost", ohost_common_ack.toString());
        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return parser;
    }

    /**
     * Reduces a hand-QoS ack to its err_code. On a failed parse resp_code stays as constructed,
     * with no fallback.
     */
    public static Protocal1003Parser protocal0a03ParserProtoBuf(byte[] buffers) {
        Protocal1003Parser parser = new Protocal1003Parser();
        try {
            UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
            parser.resp_code = (short) mHandQosCommonAck.getErrCode();
            LogUtil.v("verbose", mHandQosCommonAck.toString());
        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return parser;
    }

    /**
     * Builds one OlHostDev per QoS rule in info. The raw info is kept in qosInfo and the list in
     * QosDevArray, both set only after the loop finishes, so a failed parse leaves both unset.
     */
    public static Protocal1100Parser protocal0b00ParserProtoBuf(byte[] buffers) {
        Protocal1100Parser parser = new Protocal1100Parser();
        try {
            UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
            LogUtil.v("ccccccccccccccccccccc", "a");// 测试
            parser.resp_code = (short) mHandQosCommonAck.getErrCode();
            int qosCount = mHandQosCommonAck.getInfo().getRuleCount();
            ArrayList<OlHostDev> olHosts = new ArrayList<OlHostDev>();
            for (int i = 0; i < qosCount; i++) {
                OlHostDev recBand = new OlHostDev(5);
                // Two fields use -100 for "not sent": Qos_enable when enable is missing, and
                // up_limit (below) when u_rate is missing. down_limit has no such check and takes
                // the getter's value.
                if (mHandQosCommonAck.getInfo().getRule(i).hasEnable()) {
                    recBand.Qos_enable = mHandQosCommonAck.getInfo().getRule(i).getEnable();
                } else {
                    recBand.Qos_enable = -100;
                }
                recBand.setMac(mHandQosCommonAck.getInfo().getRule(i).getMacAddr());
                // 判断设备名称是否为空，若为空显示Unknown Product
                if (!mHandQosCommonAck.getInfo().getRule(i).getDevName().isEmpty()
                        && !Pattern.matches("^[\\s]+$", mHandQosCommonAck.getInfo().getRule(i).getDevName())) {
                    recBand.setHost_alias(mHandQosCommonAck.getInfo().getRule(i).getDevName());
                } else {
                    recBand.setHost_alias(NetWorkUtils.getInstence().getMain().getResources()
                            .getString(R.string.unknown_product));
                }
                if (mHandQosCommonAck.getInfo().getRule(i).hasURate()) {
                    recBand.setUp_limit(mHandQosCommonAck.getInfo().getRule(i).getURate());
                } else {
                    recBand.setUp_limit(-100);
                }
                recBand.setDown_limit(mHandQosCommonAck.getInfo().getRule(i).getDRate());
                // Share mode, policy mode and priority-enable are copied as the raw ints from the
                // rule, with no has-checks.
                recBand.Qos_share_mode = mHandQosCommonAck.getInfo().getRule(i).getShareMode();// 设置共享
                recBand.Qos_policy_mode = mHandQosCommonAck.getInfo().getRule(i).getPolicyMode();
                recBand.Qos_priority_enable = mHandQosCommonAck.getInfo().getRule(i).getPriorityEnable();// 设置优先级

                olHosts.add(recBand);
            }
            LogUtil.v("verbose", mHandQosCommonAck.toString());
            // Concatenating a byte array with a string logs the array's type-and-hash form, not
            // its contents.
            LogUtil.e("error", "" + buffers);
            parser.QosDevArray = olHosts;
            parser.qosInfo = mHandQosCommonAck.getInfo();


        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtil.v("fail", "failed");// 测试
        }
        return parser;
    }

    /**
     * Copies each parental-control rule into an OlHostDev: flag, MAC, days, time text,
     * restriction, URL list and URL limit type. The raw pc_info is stored in parser.info before
     * the loop. The built list goes to ruleArray only after every rule is done.
     */
    public static Protocal1200Parser protocal0c00ParserProtoBuf(byte[] buffers) {
        Protocal1200Parser parser = new Protocal1200Parser();
        try {
            UcMParentControl.parent_control_common_ack mParentControlCommonAck = UcMParentControl.parent_control_common_ack
                    .parseFrom(buffers);
            parser.resp_code = (short) mParentControlCommonAck.getErrCode();
            parser.info = mParentControlCommonAck.getPcInfo();
            int parentCount = mParentControlCommonAck.getPcInfo().getRuleCount();
            ArrayList<OlHostDev> hosts = new ArrayList<>();
            for (int i = 0; i < parentCount; i++) {
                OlHostDev pcRule = new OlHostDev(7);
                // These fields are assigned directly on OlHostDev rather than through setters,
                // except for the fallback alias.
                pcRule.pc_flag = mParentControlCommonAck.getPcInfo().getRule(i).getPcFlag();
                pcRule.mac = mParentControlCommonAck.getPcInfo().getRule(i).getMac();
                pcRule.days = mParentControlCommonAck.getPcInfo().getRule(i).getDays();
                pcRule.time_desc = mParentControlCommonAck.getPcInfo().getRule(i).getTimeDesc();
                pcRule.restricted = mParentControlCommonAck.getPcInfo().getRule(i).getRestricted();
                pcRule.urls = mParentControlCommonAck.getPcInfo().getRule(i).getUrls();
                pcRule.url_limit_type = mParentControlCommonAck.getPcInfo().getRule(i).getUrlLimitType();
                // 判断设备名称是否为空，若为空显示Unknown Product
                if (!mParentControlCommonAck.getPcInfo().getRule(i).getDevName().isEmpty()
                        && !Pattern.matches("^[\\s]+$", mParentControlCommonAck.getPcInfo().getRule(i).getDevName())) {
                    pcRule.host_alias = mParentControlCommonAck.getPcInfo().getRule(i).getDevName();
                } else {
                    pcRule.setHost_alias(NetWorkUtils.getInstence().getMain().getResources()
                            .getString(R.string.unknown_product));
                }

                hosts.add(pcRule);
            }
            parser.ruleArray = hosts;
            LogUtil.v("verbose", mParentControlCommonAck.toString());
        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return parser;
    }

    /**
     * Copies four security-check statuses from result without has-checks: admin password, DDoS,
     * DNS hijack and 2.4 GHz Wi-Fi password. Only the 5 GHz password status is guarded. A failed
     * parse leaves every field as constructed.
     */
    public static Protocal1300Parser protocal0d00ParserProtoBuf(byte[] buffers) {
        Protocal1300Parser parser = new Protocal1300Parser();
        try {
            UcMSafeCheck.safe_check_common_ack mSafeCheckCommonAck = UcMSafeCheck.safe_check_common_ack.parseFrom(buffers);
            parser.resp_code = (short) mSafeCheckCommonAck.getErrCode();
            parser.auth_pwd_sta = mSafeCheckCommonAck.getResult().getAuthPwdSta();
            parser.ddos_attack_sta = mSafeCheckCommonAck.getResult().getDdosAttackSta();
            parser.dns_hijack_sta = mSafeCheckCommonAck.getResult().getDnsHijackSta();
            parser.wifi_24_pwd_sta = mSafeCheckCommonAck.getResult().getWifi24PwdSta();
            // 5G密码状态缺省时为4
            if (mSafeCheckCommonAck.getResult().hasWifi50PwdSta()) {
                parser.wifi_50_pwd_sta = mSafeCheckCommonAck.getResult().getWifi50PwdSta();
            } else {
                parser.wifi_50_pwd_sta = 4;
            }

            LogUtil.v("Verbose", mSafeCheckCommonAck.toString());
        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return parser;

    }

    /**
     * Copies the time and app lists as protobuf lists, and max_et_cnt only when present. It also
     * converts every url group into a UrlGroup holding its UrlInfo items. Both the converted
     * urlGroupList and the raw urlGroupsList are set from the same reply, so they describe the
     * same groups in the same order.
     */
    public static Protocal1500Parser protocal0f00ParserProtoBuf(byte[] buffers) {
        Protocal1500Parser parser = new Protocal1500Parser();
        try {
            UcMLoveControl.love_control_common_ack mLoveControlCommonAck = UcMLoveControl.love_control_common_ack.parseFrom(buffers);
            LogUtil.v("Verbose", mLoveControlCommonAck.toString());
            parser.resp_code = (short) mLoveControlCommonAck.getErrCode();
            parser.timeList = mLoveControlCommonAck.getTimeList();
            parser.appInfoList = mLoveControlCommonAck.getAppList();
            if (mLoveControlCommonAck.hasMaxEtCnt()) {
                // When max_et_cnt was not sent, maxEtCnt keeps its constructor value instead of
                // being overwritten with the getter's default.
                parser.maxEtCnt = mLoveControlCommonAck.getMaxEtCnt();
            }
            int urlGroupCount = mLoveControlCommonAck.getUrlList().size();
            List<UcMLoveControl.url_group> u_group = mLoveControlCommonAck.getUrlList();
            ArrayList<Protocal1500Parser.UrlGroup> urlGroups = new ArrayList<>();
			for (int i = 0; i < urlGroupCount; i++) {
				// UrlGroup and UrlInfo are inner classes, so each instance is created through the
				// parser with parser.new and belongs to that parser.
				Protocal1500Parser.UrlGroup urlGroup = parser.new UrlGroup();
				urlGroup.id = u_group.get(i).getId();
				urlGroup.name = u_group.get(i).getName();
				// is_static and switch_on are copied from the group as sent; the code does not
				// interpret them here.
				urlGroup.is_static = u_group.get(i).getIsStatic();
				urlGroup.switch_on = u_group.get(i).getSwitchOn();
				List<UcMLoveControl.url_info> u_info = u_group.get(i).getUrlList();
				ArrayList<Protocal1500Parser.UrlInfo> infos = new ArrayList<>();// 获取组内信息

				// The inner bound re-reads the group's url list size each pass. u_info refers to
				// that same list, so index j is valid for both.
				for (int j = 0; j < u_group.get(i).getUrlList().size(); j++) {
					Protocal1500Parser.UrlInfo info = parser.new UrlInfo();
					info.url_desc = u_info.get(j).getUrlDesc();
					info.url_name = u_info.get(j).getUrlName();
					info.url_path = u_info.get(j).getUrlPath();
					infos.add(info);
				}
				urlGroup.urlInfoList = infos;
				urlGroups.add(urlGroup);
			}
			// Both lists are assigned only after the loops finish. A failed parse therefore leaves
			// them as the constructor set them, while timeList and appInfoList are also never
			// reached.
			parser.urlGroupList = urlGroups;
			parser.urlGroupsList = mLoveControlCommonAck.getUrlList();
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * This and the next four love-control methods parse the same love_control_common_ack and keep
	 * only err_code as resp_code. None of the five logs the reply, and each keeps the
	 * constructor's resp_code on a failed parse.
	 */
	public static Protocal1501Parser protocal0f01ParserProtoBuf(byte[] buffers) {
		Protocal1501Parser parser = new Protocal1501Parser();
		try {
			UcMLoveControl.love_control_common_ack mLoveControlCommonAck = UcMLoveControl.love_control_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mLoveControlCommonAck.getErrCode();
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	public static Protocal1502Parser protocal0f02ParserProtoBuf(byte[] buffers) {
		Protocal1502Parser parser = new Protocal1502Parser();
		try {
			UcMLoveControl.love_control_common_ack mLoveControlCommonAck = UcMLoveControl.love_control_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mLoveControlCommonAck.getErrCode();
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	public static Protocal1503Parser protocal0f03ParserProtoBuf(byte[] buffers) {
		Protocal1503Parser parser = new Protocal1503Parser();
		try {
			UcMLoveControl.love_control_common_ack mLoveControlCommonAck = UcMLoveControl.love_control_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mLoveControlCommonAck.getErrCode();
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

    public static Protocal1504Parser protocal0f04ParserProtoBuf(byte[] buffers) {
        Protocal1504Parser parser = new Protocal1504Parser();
        try {
            UcMLoveControl.love_control_common_ack mLoveControlCommonAck = UcMLoveControl.love_control_common_ack.parseFrom(buffers);
            parser.resp_code = (short) mLoveControlCommonAck.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return parser;
    }

    public static Protocal1505Parser protocal0f05ParserProtoBuf(byte[] buffers) {
        Protocal1505Parser parser = new Protocal1505Parser();
        try {
            UcMLoveControl.love_control_common_ack mLoveControlCommonAck = UcMLoveControl.love_control_common_ack.parseFrom(buffers);
            parser.resp_code = (short) mLoveControlCommonAck.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return parser;
    }

    /*
    * protocol Json */


	/**
	 * 
	 * TAG:响应码解析
	 * 
	 * @return
	 */
	public static short responseCodeParserJson(String jsonData) {
		// 4098 is what callers get when the text is not JSON or has no integer resp_code. The cast
		// keeps only the low 16 bits, so 70000 becomes 4464.
		short response_code = 4098;
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			response_code = (short) jsonObject.getInt("resp_code");
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return response_code;
	}

	/**
	 * 
	 * TAG:username+pwd校验
	 * 
	 * @param jsonData
	 * @return CmdAppCloudAuthLResult
	 */
	public static CmdAppCloudAuthLResult cmd17ParserJson(String jsonData) {
		// Reads only COMPRESS and ENCRYPT, where any non-zero value means true; for example
		// COMPRESS 2 gives compress true. The keys are read in order, so if ENCRYPT is missing,
		// compress is already set when the exception ends the parse.
		CmdAppCloudAuthLResult result = new CmdAppCloudAuthLResult();

		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonData);
			result.compress = jsonObject.getInt("COMPRESS") != 0;
			result.encrypt = jsonObject.getInt("ENCRYPT") != 0;

		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return result;
	}

	/**
	 * 
	 * TAG:获取加密方式
	 * 
	 * @param jsonData
	 * @return CmdAppEncryptLResult
	 */
	public static CmdAppEncryptLResult cmd21ParserJson(String jsonData) {
		// Same reading as cmd17ParserJson: COMPRESS then ENCRYPT, non-zero means true. The result
		// type is CmdAppEncryptLResult.
		CmdAppEncryptLResult result = new CmdAppEncryptLResult();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonData);
			result.compress = jsonObject.getInt("COMPRESS") != 0;
			result.encrypt = jsonObject.getInt("ENCRYPT") != 0;
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return result;
	}

	/**
	 * TAG:CmdAppNewVerAResult
	 */
	public static CmdAppNewVerAResult cmd262ParserJson(String response) {
		// Returns null when the JSON lacks NEWEST_VER or LOGS, or either has the wrong type. The
		// result object is built only after both are read and every log entry has been visited.
		LogUtil.v("verbose", "json:" + response);
		CmdAppNewVerAResult appNewVerResult = null;
		try {
			JSONObject json = new JSONObject(response);
			String ver = json.getString("NEWEST_VER");

			JSONArray logs = json.getJSONArray("LOGS");
			int size = logs.length();

			// The array is sized to LOGS' length, one slot per log object. A log object with no
			// keys leaves its slot null.
			CmdAppNewVerAResult.UpdateLog[] updateLogs = new CmdAppNewVerAResult.UpdateLog[size];

			for (int i = 0; i < size; i++) {
				JSONObject log = logs.getJSONObject(i);
				Iterator<String> iter = log.keys();

				// Each language key overwrites updateLogs[i], so a log object with two keys keeps
				// only the one iterated last. For example LOGS [{"en":"fix"}] gives a single
				// UpdateLog("en","fix").
				while (iter.hasNext()) {
					String lang = iter.next();
					String content = log.getString(lang);
					updateLogs[i] = new CmdAppNewVerAResult.UpdateLog(lang, content);
				}
			}
			appNewVerResult = new CmdAppNewVerAResult(ver, updateLogs);
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}

		return appNewVerResult;
	}

	/**
	 * TAG:CmdNotificatonResult
	 * 
	 * @param response
	 * @return
	 */
	public static CmdNotificatonResult cmd283ParserJson(String response) {
		// DontDisturb is read only inside the Notifications check. If Notifications is present but
		// DontDisturb is not, notificationEnable is set and notificationTimeEnable keeps its
		// constructor value. A reply without Notifications returns an untouched result.
		LogUtil.v("verbose", "json:" + response);
		CmdNotificatonResult cmdNotificatonResult = new CmdNotificatonResult();
		try {
			JSONObject json = new JSONObject(response);
			if (json.has("Notifications")) {
				cmdNotificatonResult.notificationEnable = json.getInt("Notifications");
				cmdNotificatonResult.notificationTimeEnable = json.getInt("DontDisturb");
			}
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return cmdNotificatonResult;
	}

	/**
	 * TAG:CmdAppPartyLoginAuthResult
	 * 
	 * @param response
	 * @return
	 */
	public static CmdAppPartyLoginAuthResult cmd298ParserJson(String response) {
		// Does no parsing here: the raw response string is handed to setJson unchanged, and a
		// fresh result is always returned.
		LogUtil.v("verbose", "json:" + response);
		CmdAppPartyLoginAuthResult cmdAppPartyLoginAuthResult = new CmdAppPartyLoginAuthResult();
		cmdAppPartyLoginAuthResult.setJson(response);
		return cmdAppPartyLoginAuthResult;
	}

	/**
	 * Reads a router address from IP and PORT. The defaults null and -1 reach the result when keys
	 * are missing. If IP is present but PORT is not, the result has the IP and port -1. A new
	 * result is always returned, never null.
	 */
	public static CmdWhereRouteAResult cmd233ParserJson(String response) {
		
		String ip = null;
		int port = -1;
		
		try {
			JSONObject jsob = new JSONObject(response);
			ip = jsob.getString("IP");
			port = jsob.getInt("PORT");
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
		
		return new CmdWhereRouteAResult(ip, port);
	}
	
	/**
	 * Expects a top-level JSON array and adds each element's string form to accounts in order. If
	 * reading stops part-way, the accounts added before the failing index stay in the result.
	 */
	public static CmdSharedAccountsResult cmd333ParserJson(String response) {
		LogUtil.v("verbose", "json:" + response);
		CmdSharedAccountsResult cmdSharedAccountsResult = new CmdSharedAccountsResult();
		try {
			JSONArray array = new JSONArray(response);
			int size = array.length();
			for (int i = 0; i < size; i++) {
				cmdSharedAccountsResult.accounts.add(array.getString(i));
			}
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return cmdSharedAccountsResult;
	}

	/**
	 * 
	 * TAG:云端获取路由器列表
	 * 
	 * @param jsonData
	 * @return
	 */
	public static CmdRouterListAResult cmd202ParserJson(String jsonData) {
		// Reads SN_COUNT first. When it is 0 the method returns at once, before DEVS, MESH_DEVS
		// and SHARED_DEVS are looked at and before the sort runs. A missing SN_COUNT throws and
		// also skips the device arrays, but the sort below still runs on the empty list.
		CmdRouterListAResult result = new CmdRouterListAResult();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonData);
			result.sn_count = jsonObject.getInt("SN_COUNT");
			if (result.sn_count == 0) {
				// do nothing
				return result;

			}

			// The arrays start empty, so a missing or mistyped key, caught inside its own try,
			// leaves a zero-length loop instead of ending the whole parse. These three handlers
			// catch any Exception, not only JSONException.
			JSONArray devs = new JSONArray();
			JSONArray meshDevs = new JSONArray();
			JSONArray sharedDevs = new JSONArray();
			try {
				devs = jsonObject.getJSONArray("DEVS");
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
			try{
			    meshDevs= jsonObject.getJSONArray("MESH_DEVS");
			} catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            try {
                sharedDevs = jsonObject.getJSONArray("SHARED_DEVS");
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

			// Owned and mesh devices share one loop over their combined length. With 2 DEVS and 3
			// MESH_DEVS, i runs from 0 to 4: i=0 and 1 read DEVS, and i=3 reads MESH_DEVS index 1.
			// Both groups are added with isShared false.
			for (int i = 0; i < devs.length() + meshDevs.length(); i++) {
				JSONObject dev = null;
				if (i < devs.length())
					dev = devs.getJSONObject(i);
				else
					dev = meshDevs.getJSONObject(i - devs.length());
				NetParser.putDev(result, dev, false);
			}

			// Shared devices are added after the owned and mesh ones, with isShared true. The
			// order of adding matters only until the sort below.
			for (int i = 0; i < sharedDevs.length(); i++) {
				NetParser.putDev(result, sharedDevs.getJSONObject(i), true);
			}
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}

		// Sorting uses the natural order of the device entries, so the final order need not match
		// the JSON order. A JSONException part-way still reaches this sort with the devices added
		// so far.
		Collections.sort(result.devs);

		return result;
	}

	/**
	 * 
	 * TAG:局部添加路由器设备记录
	 * 
	 * @param result
	 * @param dev
	 * @param isShared
	 */
	private static void putDev(CmdRouterListAResult result, JSONObject dev, boolean isShared) {
		// Every key is optional. SN and PRODUCT default to "", STATE and TYPE to 0, IP and MESH to
		// null, PORT to -1, BINDTIME to 0, MARK to "", and FEATURES to a null map. A JSONException
		// on any read, for example a non-numeric STATE, drops the whole device because addDev is
		// never reached.
		try {
			String sn = "";
			if (dev.has("SN")) {
				sn = dev.getString("SN");
			}
			String product = "";
			if (dev.has("PRODUCT")) {
				product = dev.getString("PRODUCT");
			}
			int state = 0;
			if (dev.has("STATE")) {
				state = dev.getInt("STATE");
			}

			int type = 0;
			if (dev.has("TYPE")) {
				type = dev.getInt("TYPE");
			}

			String ip = null;
			if (dev.has("IP")) {
				ip = dev.getString("IP");
			}

			int port = -1;
			if (dev.has("PORT")) {
				port = dev.getInt("PORT");
			}

			HashMap<String, Object> features = null;
			// Only the wifi and wifi-5g entries of FEATURES are kept. Each becomes a WifiInfo
			// built from enable, where non-zero is true, and ssid; other feature keys are ignored.
			// If FEATURES exists but holds neither, the map is empty rather than null.
			if (dev.has("FEATURES")) {
				JSONObject feature = dev.getJSONObject("FEATURES");
				features = new HashMap<>();

				if (feature.has("wifi")) {
					JSONObject wifiInfo = feature.getJSONObject("wifi");
					// enable and ssid are required inside a present wifi entry. A missing one
					// throws JSONException and drops the whole device, not just the feature.
					boolean enable = wifiInfo.getInt("enable") != 0;
					String ssid = wifiInfo.getString("ssid");
					features.put("wifi", new Protocal1Parser.WifiInfo(enable, ssid));
				}

				if (feature.has("wifi-5g")) {
					JSONObject wifiInfo = feature.getJSONObject("wifi-5g");
					boolean enable = wifiInfo.getInt("enable") != 0;
					String ssid = wifiInfo.getString("ssid");
					features.put("wifi-5g", new Protocal1Parser.WifiInfo(enable, ssid));
				}
			}

			String mesh = null;
			if (dev.has("MESH")) {
				mesh = dev.getString("MESH");
			}

			long bindtime = 0;
			if (dev.has("BINDTIME")) {
				// BINDTIME is read as a long, so values beyond int range are kept whole.
				bindtime = dev.getLong("BINDTIME");
			}

			String mark = "";
            if (dev.has("MARK")) {
                mark = dev.getString("MARK");
            }

			// STATE is used as an ordinal into OnlineState, so it must lie between 0 and the enum
			// size minus one. A value outside that range makes values()[state] throw
			// ArrayIndexOutOfBoundsException, which the JSONException handler does not catch.
			result.addDev(sn, product, CmdRouterListAResult.DevInfo.OnlineState.values()[state], type, features, ip, port, mesh, bindtime, isShared,mark);

			// For mesh devices, the shared flag is saved under the mesh id as "1" or "0" in the
			// ManageShareDir preferences, after the device has been added. A mesh id seen twice
			// keeps the flag of the later write.
			if (mesh != null) {
				SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageShareDir, mesh, isShared ? "1" : "0");
			}

		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * TAG:createJson(map)
	 * 
	 * @param map
	 *            JsonStrBuilder:添加Json【指令参数】
	 * @return
	 */
	public static String createJson(HashMap<String, Object> map) {
		// Builds one JSON object from the parameter map. Keys are written in HashMap iteration
		// order, which is not fixed. Arrays of any element type, primitives included, are turned
		// into a JSONArray through java.lang.reflect.Array. Returns null on a JSONException, for a
		// null map, and when no key ends up written.
		JSONStringer build = new JSONStringer();
		try {
			build.object();
			if (map != null) {
				Iterator<String> iterator = map.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// 非本地连接时剔除session
                    if(key.equals("session")&&NetWorkUtils.getInstence().getmLinkType() != Constants.LinkType.LOCAL_LINK){
                        continue;
                    }
					// The key must be written before its value. JSONStringer rejects a value with
					// no preceding key inside an object and throws JSONException, which makes this
					// method return null.
					build.key(key);
					Object value = map.get(key);
					if (value != null && value.getClass().isArray()) {
						JSONArray array = new JSONArray();
						// Each element is read by index through reflection, so int[]{1,2} becomes
						// [1,2] and String[]{"a"} becomes ["a"]. Non-array values go to
						// build.value unchanged.
						for (int i = 0, l = Array.getLength(value); i < l; i++) {
							array.put(Array.get(value, i));
						}
						value = array;
					}
					build.value(value);
				}
			}
			build.endObject();
		} catch (org.json.JSONException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}
		String json = build.toString();
		// An object with no keys serializes as {} and is reported as null. Callers therefore see
		// the same result for an empty map and a null map.
		if ("{}".equals(json)) {
			return null;
		}
		return json;
	}

	// protocol 0001
	public static Protocal0001Parser protocal0001ParserProtoBuf(byte[] byteArray) {
		// Reads a failure_msg_t. Its type_code goes to resp_code, and four codes are rewritten:
		// 0x0a to 0x0d set status 0 to 3 and reset resp_code to 0. Any other code stays in
		// resp_code with status untouched. For example type_code 0x0c (12) sets status 2 and
		// resp_code 0, and copies fw_size, recved and sec_left from fw_download_info.
		Protocal0001Parser protocal0001Parser = new Protocal0001Parser();
		try {
			UcMCommon.failure_msg_t mFailureMsg = UcMCommon.failure_msg_t.parseFrom(byteArray);
			protocal0001Parser.resp_code = (short) mFailureMsg.getTypeCode();
			// err_msg is copied before the switch, so it is kept even when one of the four codes
			// resets resp_code to 0.
			protocal0001Parser.err_msg = mFailureMsg.getErrMsg();
			switch (protocal0001Parser.resp_code) {
			case 0x0a:
				protocal0001Parser.status = 0;
				protocal0001Parser.resp_code = 0;
				break;
			case 0x0b:
				protocal0001Parser.status = 1;
				protocal0001Parser.resp_code = 0;
				// Queue position and time come from waiting_info. Only the 0x0b case reads that
				// sub-message.
				protocal0001Parser.update_status.pos = mFailureMsg.getWaitingInfo().getPos();
				protocal0001Parser.update_status.time = mFailureMsg.getWaitingInfo().getTime();
				break;
			case 0x0c:
				protocal0001Parser.status = 2;
				protocal0001Parser.resp_code = 0;
				// Firmware size, bytes received and seconds left come from fw_download_info, which
				// only the 0x0c case reads.
				protocal0001Parser.update_status.fw_size = mFailureMsg.getFwDownloadInfo().getFwSize();
				protocal0001Parser.update_status.recved = mFailureMsg.getFwDownloadInfo().getRecved();
				protocal0001Parser.update_status.sec_left = mFailureMsg.getFwDownloadInfo().getSecLeft();
				break;
			case 0x0d:
				protocal0001Parser.status = 3;
				protocal0001Parser.resp_code = 0;
				break;
			default:
				break;
			}
			LogUtil.v("verbose++", mFailureMsg.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return protocal0001Parser;
	}

	// protocol 0100
	public static Protocal0100Parser protocal0100ParserProtoBuf(byte[] buffers) {
		// count, the number of supported module flags, must be known before the parser exists,
		// because it sizes the modes array. The parser is therefore built after the parse, not
		// before it.
		int count;
		Protocal0100Parser parser;
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			count = mSysCommonAck.getBasic().getSuptModFlagCount();
			parser = new Protocal0100Parser(count);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			parser.firm = mSysCommonAck.getBasic().getProduct().getFirm();
			parser.hard_ver = mSysCommonAck.getBasic().getProduct().getHardVer();
			parser.model = mSysCommonAck.getBasic().getProduct().getModel();
			parser.relase_date = mSysCommonAck.getBasic().getProduct().getReleaseDate();
			parser.soft_ver = mSysCommonAck.getBasic().getProduct().getSoftVer();
			parser.guide_done = mSysCommonAck.getBasic().getInit().getGuideDone();
			parser.sn = mSysCommonAck.getBasic().getSn();
			// Wi-Fi mode and device mode are stored as enum numbers, not enum objects, so callers
			// compare plain ints.
			parser.wifi_mode = mSysCommonAck.getBasic().getWlMode().getNumber();
			parser.wanType = mSysCommonAck.getBasic().getSuptWanType();
			parser.dev_mode = mSysCommonAck.getBasic().getDevMode().getNumber();
			parser.mesh_id = mSysCommonAck.getBasic().getMeshId();
			for (int i = 0; i < count; i++) {
				// Each module flag is read as exactly three supported-command values. A flag with
				// fewer than three makes getSuptCmd throw IndexOutOfBoundsException, which is not
				// caught here, and values past the third are not copied.
				for (int j = 0; j < 3; j++)
					parser.modes[i].cmd[j] = mSysCommonAck.getBasic().getSuptModFlag(i).getSuptCmd(j);
			}
			LogUtil.e("Protocal0100Parser", parser.resp_code + "");
			LogUtil.v("verbose", mSysCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
			// The fallback parser has room for one module flag. As in protocal0318ParserProtoBuf,
			// the bytes are read as UTF-8 JSON through a scratch object and only resp_code is
			// copied across.
			parser = new Protocal0100Parser(1);
			Protocal0100Parser pa = new Protocal0100Parser();
			String protoBufReapesent = EncodingUtils.getString(buffers, Xml.Encoding.UTF_8.toString());
			try {
				JSONObject jsonObject = new JSONObject(protoBufReapesent);
				pa.resp_code = (short) jsonObject.getInt("resp_code");
				LogUtil.e("jsonFallback", pa.resp_code + "");
				parser.resp_code = pa.resp_code;
			} catch (JSONException jsonException) {
				ThrowableExtension.printStackTrace(jsonException);
			}
		}
		return parser;
	}

	// Protocol 0101
	public static Protocal0101Parser protocal0101ParserProtoBuf(byte[] buffers) {
		// Copies CPU idle and max frequency, memory total and used, uptime, system time and time
		// zone from advance as sent, with no unit conversion. A failed parse leaves all of them
		// and resp_code as constructed.
		Protocal0101Parser parser = new Protocal0101Parser();
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			parser.curr_idle = mSysCommonAck.getAdvance().getCpuInfo().getCurrIdle();
			parser.max_freq = mSysCommonAck.getAdvance().getCpuInfo().getMaxFreq();
			parser.total = mSysCommonAck.getAdvance().getMemInfo().getTotal();
			parser.used = mSysCommonAck.getAdvance().getMemInfo().getUsed();
			parser.uptime = mSysCommonAck.getAdvance().getUptime();
			parser.systime = mSysCommonAck.getAdvance().getSystime();
			parser.time_zone = mSysCommonAck.getAdvance().getTimeZone();
			LogUtil.v("verbose", mSysCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0102
	public static Protocal0102Parser protocal0102ParserProtoBuf(byte[] buffers) {
		// A system ack carrying only err_code. The sibling methods for 0103, 0104 and 0106 do the
		// same with the same message type.
		Protocal0102Parser parser = new Protocal0102Parser();
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			LogUtil.v("verbose", mSysCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0103
	public static Protocal0103Parser protocal0103ParserProtoBuf(byte[] buffers) {
		Protocal0103Parser parser = new Protocal0103Parser();
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			LogUtil.v("verbose", mSysCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0104
	public static Protocal0104Parser protocal0104ParserProtoBuf(byte[] buffers) {
		Protocal0104Parser parser = new Protocal0104Parser();
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			LogUtil.v("verbose", mSysCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0105
	public static Protocal0105Parser protocal0105ParserProtoBuf(byte[] buffers) {
		// Stores the app auth key from the key sub-message. Unlike its siblings, the log line
		// holds only err_code rather than the full message dump.
		Protocal0105Parser parser = new Protocal0105Parser();
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			parser.authkey = mSysCommonAck.getKey().getAppAuthkey();
			// 不记录认证密钥
			LogUtil.v("verbose", "err_code:" + mSysCommonAck.getErrCode());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0106
	public static Protocal0106Parser protocal0106ParserProtoBuf(byte[] buffers) {
		Protocal0106Parser parser = new Protocal0106Parser();
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			LogUtil.v("verbose", mSysCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0107
	public static Protocal0107Parser protocal0107ParserProtoBuf(byte[] buffers) {
		// The schedule_reboot sub-message is handed over whole through its setter, with no field
		// copied out.
		Protocal0107Parser parser = new Protocal0107Parser();
		try {
			UcMSystem.proto_sys_common_ack mSysCommonAck = UcMSystem.proto_sys_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSysCommonAck.getErrCode();
			parser.setProto_schedule_reboot_info(mSysCommonAck.getScheduleReboot());
			LogUtil.v("verbose", mSysCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0200
	public static Protocal0200Parser protocal0200ParserProtoBuf(byte[] buffers) {
		// Reduces a device ack to err_code; the full ack is logged.
		Protocal0200Parser parser = new Protocal0200Parser();
		try {
			UcDev.dev_common_ack mDev_common_ack = UcDev.dev_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mDev_common_ack.getErrCode();
			LogUtil.v("verbose", mDev_common_ack.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0400
	public static Protocal0400Parser protocal0400ParserProtoBuf(byte[] buffers) {
		// Login acks for 0400 and 0401 keep only err_code.
		Protocal0400Parser parser = new Protocal0400Parser();
		try {
			UcMLogin.login_common_ack mLogin_common_ack = UcMLogin.login_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mLogin_common_ack.getErrCode();
			LogUtil.v("verbose", mLogin_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0401
	public static Protocal0401Parser protocal0401ParserProtoBuf(byte[] buffers) {
		Protocal0401Parser parser = new Protocal0401Parser();
		try {
			UcMLogin.login_common_ack mLogin_common_ack = UcMLogin.login_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mLogin_common_ack.getErrCode();
			LogUtil.v("verbose", mLogin_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0402
	public static Protocal0402Parser protocal0402ParserProtoBuf(byte[] buffers) {
		// is_none is copied only when sta is present. Otherwise it keeps its constructor value
		// instead of the getter's default.
		Protocal0402Parser parser = new Protocal0402Parser();
		try {
			UcMLogin.login_common_ack mLogin_common_ack = UcMLogin.login_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mLogin_common_ack.getErrCode();
			if (mLogin_common_ack.hasSta()) {
				parser.is_none = mLogin_common_ack.getSta().getIsNone();
			}
			LogUtil.v("verbose", mLogin_common_ack.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0500
	public static Protocal0500Parser protocal0500ParserProtoBuf(byte[] buffers) {
		// Wi-Fi acks for 0500, 0502, 0504, 0506 and 0509 keep only err_code.
		Protocal0500Parser parser = new Protocal0500Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0501
	public static Protocal0501Parser protocal0501ParserProtoBuf(byte[] buffers) {
		// Builds one Wi-Fi detail slot per wifi_detail entry and keeps the whole basic message
		// too. Encryption choices from sec_options are appended to parser.secOptions in reply
		// order. double_band_blend is copied only when present. The log line holds only err_code.
		int count;
		Protocal0501Parser parser;
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			count = mProtoWifiCommonAck.getBasic().getWifiDetailCount();
			parser = new Protocal0501Parser(count);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			parser.protoWifiBasic = mProtoWifiCommonAck.getBasic();
			if (mProtoWifiCommonAck.getBasic().hasDoubleBandBlend()) {
				parser.isDoubleBandBlend = mProtoWifiCommonAck.getBasic().getDoubleBandBlend();// 获取折叠非折叠模式
			}

			// type, ssid, passwd, sec and prefix are always copied. enable and ssid_hide are
			// copied only when sent, so missing ones keep the slot's constructor values.
			for (int i = 0; i < count; i++) {
				parser.wifiDetail[i].type = mProtoWifiCommonAck.getBasic().getWifiDetail(i).getType();
				if (mProtoWifiCommonAck.getBasic().getWifiDetail(i).hasEnable()) {
					parser.wifiDetail[i].enable = mProtoWifiCommonAck.getBasic().getWifiDetail(i).getEnable();
				}
				parser.wifiDetail[i].ssid = mProtoWifiCommonAck.getBasic().getWifiDetail(i).getSsid();
				parser.wifiDetail[i].passwd = mProtoWifiCommonAck.getBasic().getWifiDetail(i).getPasswd();
				parser.wifiDetail[i].sec = mProtoWifiCommonAck.getBasic().getWifiDetail(i).getSec();
				parser.wifiDetail[i].prefix = mProtoWifiCommonAck.getBasic().getWifiDetail(i).getSsidPrefix();
				if (mProtoWifiCommonAck.getBasic().getWifiDetail(i).hasSsidHide()) {
					parser.wifiDetail[i].sside_hide = mProtoWifiCommonAck.getBasic().getWifiDetail(i).getSsidHide();
				}
			}
			for (int j = 0; j < mProtoWifiCommonAck.getBasic().getSecOptionsCount(); j++) {// 获得加密方式列表
				parser.secOptions.add(mProtoWifiCommonAck.getBasic().getSecOptions(j));
			}
			// 不记录WiFi密码
			LogUtil.v("verbose", "err_code:" + mProtoWifiCommonAck.getErrCode());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
			// The fallback parser has one slot. resp_code comes from the JSON reading of the bytes
			// through the scratch copy pa.
			parser = new Protocal0501Parser(1);
			Protocal0501Parser pa = new Protocal0501Parser(1);
			String protoBufReapesent = EncodingUtils.getString(buffers, Xml.Encoding.UTF_8.toString());
			try {
				JSONObject jsonObject = new JSONObject(protoBufReapesent);
				pa.resp_code = (short) jsonObject.getInt("resp_code");
				LogUtil.e("jsonFallback", pa.resp_code + "");
				parser.resp_code = pa.resp_code;
			} catch (JSONException jsonException) {
				ThrowableExtension.printStackTrace(jsonException);
			}

		}
		return parser;
	}

	// protocol 0502
	public static Protocal0502Parser protocal0502ParserProtoBuf(byte[] buffers) {
		Protocal0502Parser parser = new Protocal0502Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0503
	public static Protocal0503Parser protocal0503ParserProtoBuf(byte[] buffers) {
		// Builds one guest-detail slot per guest_detail entry, copying type, enable, SSID,
		// password, security and SSID prefix without has-checks. The whole guest message is also
		// kept.
		int count;
		Protocal0503Parser parser;
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			count = mProtoWifiCommonAck.getGuest().getGuestDetailCount();
			parser = new Protocal0503Parser(count);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			parser.guest_info = mProtoWifiCommonAck.getGuest();
			for (int i = 0; i < count; i++) {
				parser.mGuestDetails[i].type = mProtoWifiCommonAck.getGuest().getGuestDetail(i).getType();
				parser.mGuestDetails[i].guest_enable = mProtoWifiCommonAck.getGuest().getGuestDetail(i)
						.getGuestEnable();
				parser.mGuestDetails[i].Guest_ssid = mProtoWifiCommonAck.getGuest().getGuestDetail(i)
						.getGuestSsid();
				parser.mGuestDetails[i].guest_passwd = mProtoWifiCommonAck.getGuest().getGuestDetail(i)
						.getGuestPasswd();
				parser.mGuestDetails[i].sec = mProtoWifiCommonAck.getGuest().getGuestDetail(i).getSec();
				parser.mGuestDetails[i].prefix = mProtoWifiCommonAck.getGuest().getGuestDetail(i)
						.getSsidPrefix();
			}
			// 不记录访客WiFi密码
			LogUtil.v("verbose", "err_code:" + mProtoWifiCommonAck.getErrCode());

		} catch (InvalidProtocolBufferException e) {
			// On a failed parse the result has one slot and no JSON fallback, so resp_code stays
			// as the constructor set it.
			parser = new Protocal0503Parser(1);
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0504
	public static Protocal0504Parser protocal0504ParserProtoBuf(byte[] buffers) {
		Protocal0504Parser parser = new Protocal0504Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0505
	public static Protocal0505Parser protocal0505ParserProtoBuf(byte[] buffers) {
		Protocal0505Parser parser = new Protocal0505Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			// Only chan_2g_sta is read from the channel sub-message; other channel fields stay in
			// the reply.
			parser.chan_2g_sta = mProtoWifiCommonAck.getChannel().getChan2GSta();
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0506
	public static Protocal0506Parser protocal0506ParserProtoBuf(byte[] buffers) {
		Protocal0506Parser parser = new Protocal0506Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0507
	public static Protocal0507Parser protocal0507ParserProtoBuf(byte[] buffers) {
		Protocal0507Parser parser = new Protocal0507Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			// Only wifi_2g_power is read from the power sub-message, into chan_2g_power.
			parser.chan_2g_power = mProtoWifiCommonAck.getPower().getWifi2GPower();
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0509
	public static Protocal0509Parser protocal0509ParserProtoBuf(byte[] buffers) {
		Protocal0509Parser parser = new Protocal0509Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 050a
	public static Protocal0510Parser protocal050aParserProtoBuf(byte[] buffers) {
		// Keeps the ssid_hide message whole in info, then turns each of its entries into a
		// GustHideInfo. Each GustHideInfo holds totalTime from set_time and remainTime from
		// remain_time, appended to guestHides in reply order.
		Protocal0510Parser parser = new Protocal0510Parser();
		try {
			UcMWifi.proto_wifi_common_ack mProtoWifiCommonAck = UcMWifi.proto_wifi_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWifiCommonAck.getErrCode();

			int ssidHideCount = mProtoWifiCommonAck.getSsidHide().getSsidHideCount();
			parser.info = mProtoWifiCommonAck.getSsidHide();

			for (int i = 0; i < ssidHideCount; i++) {
				// Entries come from the parser's getHideInfo factory, so each one is a fresh
				// object created inside the loop.
				Protocal0510Parser.GustHideInfo gustHideInfo = parser.getHideInfo();
				gustHideInfo.totalTime = mProtoWifiCommonAck.getSsidHide().getSsidHide(i).getSetTime();
				gustHideInfo.remainTime = mProtoWifiCommonAck.getSsidHide().getSsidHide(i).getRemainTime();
				parser.guestHides.add(gustHideInfo);
			}
			LogUtil.v("verbose", mProtoWifiCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0600
	public static Protocal0600Parser protocal0600ParserProtoBuf(byte[] buffers) {
		Protocal0600Parser parser = new Protocal0600Parser();
		try {
			UcMWan.proto_wan_common_ack mProtoWanCommonAck = UcMWan.proto_wan_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mProtoWanCommonAck.getErrCode();
			LogUtil.v("verbose", mProtoWanCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0601
	public static Protocal0601Parser protocal0601ParserProtoBuf(byte[] buffers) {

        // Builds one WanBasicInfo slot per WAN entry. Each slot takes the interface, status code
        // and error, type, ADSL name and password, and the five address fields from netaddr_info.
        // The raw basic info is kept too. The log line holds only err_code.
        int count;
        Protocal0601Parser parser;
        try {
            UcMWan.proto_wan_common_ack mProtoWanCommonAck = UcMWan.proto_wan_common_ack.parseFrom(buffers);
            count = mProtoWanCommonAck.getBasicInfo().getWanCount();
            parser = new Protocal0601Parser(count);
            parser.resp_code = (short) mProtoWanCommonAck.getErrCode();
            parser.wan_basic_info = mProtoWanCommonAck.getBasicInfo();
            for (int i = 0; i < count; i++) {
                parser.mWanBasicInfos[i].wan_Interface = mProtoWanCommonAck.getBasicInfo().getWan(i)
                        .getInterface();
                parser.mWanBasicInfos[i].wan_sta = mProtoWanCommonAck.getBasicInfo().getWan(i).getWanStatus()
                        .getSta();
                parser.mWanBasicInfos[i].wan_err = mProtoWanCommonAck.getBasicInfo().getWan(i).getWanStatus()
                        .getErr();
                parser.mWanBasicInfos[i].type = mProtoWanCommonAck.getBasicInfo().getWan(i).getType();
                parser.mWanBasicInfos[i].adsl_info_name = mProtoWanCommonAck.getBasicInfo().getWan(i)
                        .getAdslInfo().getName();
                parser.mWanBasicInfos[i].adsl_info_pwd = mProtoWanCommonAck.getBasicInfo().getWan(i)
                        .getAdslInfo().getPwd();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_backup_dns = mProtoWanCommonAck
                        .getBasicInfo().getWan(i).getNetaddrInfo().getBackupDns();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_getway = mProtoWanCommonAck
                        .getBasicInfo().getWan(i).getNetaddrInfo().getGateway();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_ip = mProtoWanCommonAck.getBasicInfo()
                        .getWan(i).getNetaddrInfo().getIpAddr();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_mask = mProtoWanCommonAck.getBasicInfo().getWan(i).getNetaddrInfo().getNetmask();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_primary_dns = mProtoWanCommonAck
                        .getBasicInfo().getWan(i).getNetaddrInfo().getPrimaryDns();

            }

            // 不记录ADSL密码
            LogUtil.v("verbose", "err_code:" + mProtoWanCommonAck.getErrCode());
        }catch (InvalidProtocolBufferException e) {
            // On a failed parse the result has one slot, and resp_code comes from the JSON reading
            // of the bytes through the scratch copy pa.
            parser = new Protocal0601Parser(1);
            ThrowableExtension.printStackTrace(e);
            parser = new Protocal0601Parser(1);
            Protocal0601Parser pa = new Protocal0601Parser(1);
            String protoBufReapesent = EncodingUtils.getString(buffers, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsonObject = new JSONObject(protoBufReapesent);
                pa.resp_code = (short) jsonObject.getInt("resp_code");
                LogUtil.e("jsonFallback", pa.resp_code + "");
                parser.resp_code = pa.resp_code;
            } catch (JSONException jsonException) {
                ThrowableExtension.printStackTrace(jsonException);
            }

        }


		return parser;
	}

	// protocol 0602
	public static Protocal0602Parser protocal0602ParserProtoBuf(byte[] buffers) {
		// parser starts null and is created once the WAN count is known. Both the success path and
		// the fallback assign it, so this method does not return null.
		Protocal0602Parser parser = null;
		try {
			UcMWan.proto_wan_common_ack mProtoWanCommonAck = UcMWan.proto_wan_common_ack.parseFrom(buffers);
			int count = mProtoWanCommonAck.getRateInfo().getWanCount();
			parser = new Protocal0602Parser(count);
			parser.resp_code = (short) mProtoWanCommonAck.getErrCode();
			LogUtil.v("verbose", mProtoWanCommonAck.toString());

			// Each WAN's current and maximum downlink and uplink, plus its interface, go into
			// wanRateDetail[i]. describe then keeps the text dump of the whole reply.
			for (int i = 0; i < count; i++) {
				parser.wanRateDetail[i].cur_downlink = mProtoWanCommonAck.getRateInfo().getWan(i)
						.getCurDownlink();
				parser.wanRateDetail[i].cur_uplink = mProtoWanCommonAck.getRateInfo().getWan(i).getCurUplink();
				parser.wanRateDetail[i].max_downlink = mProtoWanCommonAck.getRateInfo().getWan(i)
						.getMaxDownlink();
				parser.wanRateDetail[i].max_uplink = mProtoWanCommonAck.getRateInfo().getWan(i).getMaxUplink();
				parser.wanRateDetail[i].infa = mProtoWanCommonAck.getRateInfo().getWan(i).getInterface();
			}
			LogUtil.v("verbose", mProtoWanCommonAck.toString());
			parser.describe = mProtoWanCommonAck.toString();

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
			// This fallback allocates two rate slots rather than one, then fills resp_code from
			// the JSON reading of the bytes.
			parser = new Protocal0602Parser(2);
			Protocal0602Parser pa = new Protocal0602Parser(2);
			String protoBufReapesent = EncodingUtils.getString(buffers, Xml.Encoding.UTF_8.toString());
			try {
				JSONObject jsonObject = new JSONObject(protoBufReapesent);
				pa.resp_code = (short) jsonObject.getInt("resp_code");
				LogUtil.e("jsonFallback", pa.resp_code + "");
				parser.resp_code = pa.resp_code;
			} catch (JSONException jsonException) {
				ThrowableExtension.printStackTrace(jsonException);
			}

		}
		return parser;
	}

	// protocol 0603
	public static Protocal0603Parser protocal0603ParserProtoBuf(byte[] buffers) {
		int count;
		Protocal0603Parser parser;
		try {
			UcMWan.proto_wan_common_ack mProtoWanCommonAck = UcMWan.proto_wan_common_ack.parseFrom(buffers);
			// set_guide_Status holds one detect-type enum number per WAN entry, in reply order. A
			// failed parse gives one slot and no fallback.
			count = mProtoWanCommonAck.getTypeInfo().getWanCount();
			parser = new Protocal0603Parser(count);
			parser.resp_code = (short) mProtoWanCommonAck.getErrCode();

			for (int i = 0; i < count; i++) {
				parser.set_guide_Status[i] = mProtoWanCommonAck.getTypeInfo().getWan(i).getDetectType()
						.getNumber();
			}

			LogUtil.v("verbose", mProtoWanCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			parser = new Protocal0603Parser(1);
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0604
	public static Protocal0604Parser protocal0604ParserProtoBuf(byte[] buffers) {
		// parser stays null if parseFrom throws, and the catch prints nothing. Callers must check
		// for null before reading resp_code.
		Protocal0604Parser parser = null;
		try {
			UcMWan.proto_wan_common_ack mProtoWanCommonAck = UcMWan.proto_wan_common_ack.parseFrom(buffers);
			mProtoWanCommonAck.getTypeInfo().getWanCount();
			parser = new Protocal0604Parser();
			parser.resp_code = (short) mProtoWanCommonAck.getErrCode();

			LogUtil.v("verbose", mProtoWanCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			// 解析失败时返回null
		}
		return parser;
	}

	// protocol 0605
	public static Protocal0605Parser protocal0605ParserProtoBuf(byte[] buffers) {
		// Stores interface_ip whole on success. Like protocal0604ParserProtoBuf, it returns null
		// on a failed parse without printing the stack trace.
		Protocal0605Parser parser = null;
		try {
			UcMWan.proto_wan_common_ack mProtoWanCommonAck = UcMWan.proto_wan_common_ack.parseFrom(buffers);
			mProtoWanCommonAck.getTypeInfo().getWanCount();
			parser = new Protocal0605Parser();
			parser.resp_code = (short) mProtoWanCommonAck.getErrCode();
			parser.proto_interface_ip_info_2 = mProtoWanCommonAck.getInterfaceIp();

			LogUtil.v("verbose", mProtoWanCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			// 解析失败时返回null
		}
		return parser;
	}

	// protocol 0700
	public static Protocal0700Parser protocal0700ParserProtoBuf(byte[] buffers) {
		// Energy replies from here to 0705 share energy_common_ack. This one reads the LED status
		// from the led sub-message.
		Protocal0700Parser parser = new Protocal0700Parser();
		try {
			UcMEnergy.energy_common_ack mEnergy_common_ack = UcMEnergy.energy_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mEnergy_common_ack.getErrCode();
			parser.status = mEnergy_common_ack.getLed().getStatus();
			LogUtil.v("verbose", mEnergy_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0701
	public static Protocal0701Parser protocal0701ParserProtoBuf(byte[] buffers) {
		Protocal0701Parser parser = new Protocal0701Parser();
		try {
			UcMEnergy.energy_common_ack mEnergy_common_ack = UcMEnergy.energy_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mEnergy_common_ack.getErrCode();
			LogUtil.v("verbose", mEnergy_common_ack.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0702
	public static Protocal0702Parser protocal0702ParserProtoBuf(byte[] buffers) {
		Protocal0702Parser parser = new Protocal0702Parser();
		try {
			UcMEnergy.energy_common_ack mEnergy_common_ack = UcMEnergy.energy_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mEnergy_common_ack.getErrCode();
			// The timer status becomes true only for the value 1; for example 2 gives false. Start
			// time, end time and day are copied as sent.
			parser.status = (mEnergy_common_ack.getTimer().getStatus() == 1);
			parser.start_time = mEnergy_common_ack.getTimer().getStartTime();
			parser.end_time = mEnergy_common_ack.getTimer().getEndTime();
			parser.day = mEnergy_common_ack.getTimer().getDay();
			LogUtil.v("verbose", mEnergy_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// Protocol 0703
	public static Protocal0703Parser protocal0703ParserProtoBuf(byte[] buffers) {
		Protocal0703Parser parser = new Protocal0703Parser();
		try {
			UcMEnergy.energy_common_ack mEnergy_common_ack = UcMEnergy.energy_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mEnergy_common_ack.getErrCode();
			LogUtil.v("verbose", mEnergy_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0704
	public static Protocal0704Parser protocal0704ParserProtoBuf(byte[] buffers) {
		Protocal0704Parser parser = new Protocal0704Parser();
		try {
			UcMEnergy.energy_common_ack mEnergy_common_ack = UcMEnergy.energy_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mEnergy_common_ack.getErrCode();
			// The energy-mode status is copied as an int from the mode sub-message.
			parser.status = mEnergy_common_ack.getMode().getStatus();
			LogUtil.v("verbose", mEnergy_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0705
	public static Protocal0705Parser protocal0705ParserProtoBuf(byte[] buffers) {
		Protocal0705Parser parser = new Protocal0705Parser();
		try {
			UcMEnergy.energy_common_ack mEnergy_common_ack = UcMEnergy.energy_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mEnergy_common_ack.getErrCode();
			LogUtil.v("verbose", mEnergy_common_ack.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0806
	public static Protocal0806Parser protocal0806ParserProtoBuf(byte[] buffers) {
		Protocal0806Parser parser = new Protocal0806Parser();
		try {
			UcMCloudManage.cloud_info_common_ack mCloudInfoCommonAck = UcMCloudManage.cloud_info_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mCloudInfoCommonAck.getErrCode();
			// cloud_enable comes from enable.enable on the cloud-info ack.
			parser.cloud_enable = mCloudInfoCommonAck.getEnable().getEnable();
			LogUtil.v("verbose", mCloudInfoCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0807
	public static Protocal0807Parser protocal0807ParserProtoBuf(byte[] buffers) {
		Protocal0807Parser parser = new Protocal0807Parser();
		try {
			UcMCloudManage.cloud_info_common_ack mCloudInfoCommonAck = UcMCloudManage.cloud_info_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mCloudInfoCommonAck.getErrCode();
			LogUtil.v("messageParse", mCloudInfoCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0901
	public static Protocal0901Parser protocal0901ParserProtoBuf(byte[] buffers) {
		Protocal0901Parser parser = new Protocal0901Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			// Copies net.status and err_code from the same rub-net ack.
			parser.status = mRubNetCommonAck.getNet().getStatus();
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("verbose", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0902
	public static Protocal0902Parser protocal0902ParserProtoBuf(byte[] buffers) {
		Protocal0902Parser parser = new Protocal0902Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("verbose", mRubNetCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0903
	public static Protocal0903Parser protocal0903ParserProtoBuf(byte[] buffers) {
		// Builds a map from MAC to StrangeDevice in reply order, with blank names replaced by the
		// unknown-product string. In a LinkedHashMap, a repeated MAC keeps its first position but
		// takes the later entry's date, time and name.
		Protocal0903Parser parser = new Protocal0903Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();

			int size = mRubNetCommonAck.getUhistory().getHistoryCount();

			LinkedHashMap<String, StrangeDevice> strangeDevices = new LinkedHashMap<String, StrangeDevice>();
			for (int i = 0; i < size; i++) {
				StrangeDevice strangeDevice = new StrangeDevice();
				strangeDevice.setAdd_date(mRubNetCommonAck.getUhistory().getHistory(i).getDate());
				strangeDevice.setAdd_time(mRubNetCommonAck.getUhistory().getHistory(i).getTime());
				String dev_name = mRubNetCommonAck.getUhistory().getHistory(i).getDevName();
				if (dev_name.isEmpty() || Pattern.matches("^[\\s]+$", dev_name)) {
					dev_name = NetWorkUtils.getInstence().getMain().getResources().getString(R.string.unknown_product);
				}
				strangeDevice.setDev_name(dev_name);
				strangeDevice.setMac(mRubNetCommonAck.getUhistory().getHistory(i).getMac());

				// The map key is the MAC from the reply, read again rather than taken from
				// strangeDevice.
				strangeDevices.put(mRubNetCommonAck.getUhistory().getHistory(i).getMac(), strangeDevice);
			}
			LogUtil.v("verbose", mRubNetCommonAck.toString());

			parser.strangeDeviceMap = strangeDevices;
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0904
	public static Protocal0904Parser protocal0904ParserProtoBuf(byte[] buffers) {
		Protocal0904Parser parser = new Protocal0904Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("verbose", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0905
	public static Protocal0905Parser protocal0905ParserProtoBuf(byte[] buffers) {
		// Builds a MAC-keyed map of blocked devices. A name that is exactly "unknown", empty or
		// whitespace only is replaced by the unknown-product string. Because this is a HashMap,
		// iteration order does not follow the reply, and a repeated MAC keeps only the last entry.
		Protocal0905Parser parser = new Protocal0905Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			LogUtil.v("MessagerParser", mRubNetCommonAck.toString());
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			HashMap<String, OlHostDev> blackListHash = new HashMap<String, OlHostDev>();

			for (int i = 0; i < mRubNetCommonAck.getUsers().getBlackMacCount(); i++) {

				OlHostDev hostDev = new OlHostDev(11);
				String dev_name = mRubNetCommonAck.getUsers().getBlackMac(i).getDevName();
				if (dev_name.equals("unknown") || dev_name.isEmpty() || Pattern.matches("^[\\s]+$", dev_name)) {
					dev_name = NetWorkUtils.getInstence().getMain().getResources().getString(R.string.unknown_product);
				}
				hostDev.setHost_alias(dev_name);
				hostDev.setMac(mRubNetCommonAck.getUsers().getBlackMac(i).getMac());
				blackListHash.put(mRubNetCommonAck.getUsers().getBlackMac(i).getMac(), hostDev);
			}
			parser.blackListHash = blackListHash;
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0906
	public static Protocal0906Parser protocal0906ParserProtoBuf(byte[] buffers) {
		Protocal0906Parser parser = new Protocal0906Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0907
	public static Protocal0907Parser protocal0907ParserProtoBuf(byte[] buffers) {
		Protocal0907Parser parser = new Protocal0907Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();

			// g_enable is stored whole as globel_mac_filter_2 rather than as a copied flag.
			parser.globel_mac_filter_2 = mRubNetCommonAck.getGEnable();
			LogUtil.v("macControl", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0908
	public static Protocal0908Parser protocal0908ParserProtoBuf(byte[] buffers) {
		Protocal0908Parser parser = new Protocal0908Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("macControl", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * Builds a MAC-keyed device map with the same name replacement and duplicate handling as
	 * protocal0905ParserProtoBuf, and stores it in witheListHash. The reply is logged only after
	 * the map is stored.
	 */
	public static Protocal0909Parser protocal0909ParserProtoBuf(byte[] buffers) {
		Protocal0909Parser parser = new Protocal0909Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();

			HashMap<String, OlHostDev> whiteListHash = new HashMap<String, OlHostDev>();

			for (int i = 0; i < mRubNetCommonAck.getUsers().getBlackMacCount(); i++) {

				OlHostDev hostDev = new OlHostDev(11);
				String dev_name = mRubNetCommonAck.getUsers().getBlackMac(i).getDevName();
				if (dev_name.equals("unknown") || dev_name.isEmpty() || Pattern.matches("^[\\s]+$", dev_name)) {
					dev_name = NetWorkUtils.getInstence().getMain().getResources().getString(R.string.unknown_product);
				}
				hostDev.setHost_alias(dev_name);
				hostDev.setMac(mRubNetCommonAck.getUsers().getBlackMac(i).getMac());
				whiteListHash.put(mRubNetCommonAck.getUsers().getBlackMac(i).getMac(), hostDev);
			}
			parser.witheListHash = whiteListHash;
			LogUtil.v("macControl", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	/**
	 * The three MAC-control acks for 090a, 090b and 090c keep only err_code and log under the
	 * macControl tag.
	 */
	public static Protocal0910Parser protocal090aParserProtoBuf(byte[] buffers) {
		Protocal0910Parser parser = new Protocal0910Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("macControl", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	public static Protocal0911Parser protocal090bParserProtoBuf(byte[] buffers) {
		Protocal0911Parser parser = new Protocal0911Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("macControl", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	public static Protocal0912Parser protocal090cParserProtoBuf(byte[] buffers) {
		Protocal0912Parser parser = new Protocal0912Parser();
		try {
			UcMRubNet.rub_net_common_ack mRubNetCommonAck = UcMRubNet.rub_net_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mRubNetCommonAck.getErrCode();
			LogUtil.v("macControl", mRubNetCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;

	}

	// protocol 0b01
	public static Protocal1101Parser protocal0b01ParserProtoBuf(byte[] buffers) {
		Protocal1101Parser parser = new Protocal1101Parser();
		try {
			UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mHandQosCommonAck.getErrCode();

			LogUtil.v("verbose", mHandQosCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0b02
	public static Protocal1102Parser protocal0b02ParserProtoBuf(byte[] buffers) {
		Protocal1102Parser parser = new Protocal1102Parser();
		try {
			UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mHandQosCommonAck.getErrCode();

			// global_en comes from the g_enable sub-message of the hand-QoS ack.
			parser.global_en = mHandQosCommonAck.getGEnable().getGlobalEn();
			LogUtil.v("Verbose", mHandQosCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0b03
	public static Protocal1103Parser protocal0b03ParserProtoBuf(byte[] buffers) {
		Protocal1103Parser parser = new Protocal1103Parser();
		try {
			UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mHandQosCommonAck.getErrCode();
			LogUtil.v("Verbose", mHandQosCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0b04
	public static Protocal1104Parser protocal0b04ParserProtoBuf(byte[] buffers) {
		Protocal1104Parser parser = new Protocal1104Parser();
		try {
			UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mHandQosCommonAck.getErrCode();

			// Copies the maximum and minimum down and up limits from max_limit, with no has-checks
			// or unit changes.
			parser.down_max_speed = mHandQosCommonAck.getMaxLimit().getMaxDownlimit();
			parser.up_max_speed = mHandQosCommonAck.getMaxLimit().getMaxUplimit();
			parser.down_min_speed = mHandQosCommonAck.getMaxLimit().getMinDownlimit();
			parser.up_min_speed = mHandQosCommonAck.getMaxLimit().getMinUplimit();

			LogUtil.v("Verbose", mHandQosCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0b05
	public static Protocal1105Parser protocal0b05ParserProtoBuf(byte[] buffers) {
		Protocal1105Parser parser = new Protocal1105Parser();
		try {
			UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mHandQosCommonAck.getErrCode();

			// enable, mode and the WAN rates come from the nested qos message. supt_dev_mod is
			// read from globle_qos itself, not from its qos child.
			parser.enable = mHandQosCommonAck.getGlobleQos().getQos().getEnable();
			parser.mode = mHandQosCommonAck.getGlobleQos().getQos().getMode();
			parser.mode = parser.mode == 0 ? 1 : parser.mode; // mode 0 is treated as mode 1

			parser.supt_mode = mHandQosCommonAck.getGlobleQos().getQos().getSuptMode();
			parser.wan_rate_down = mHandQosCommonAck.getGlobleQos().getQos().getWanRateDown();
			parser.wan_rate_up = mHandQosCommonAck.getGlobleQos().getQos().getWanRateUp();
			parser.wan_reserved_down_percent = mHandQosCommonAck.getGlobleQos().getQos()
					.getWanReservedDownPercent();
			parser.supt_dev_mod = mHandQosCommonAck.getGlobleQos().getSuptDevMod();

			// The whole globle_qos message is also kept, so callers can reach fields not copied
			// above.
			parser.globle_qos_info_2 = mHandQosCommonAck.getGlobleQos();
			LogUtil.v("Verbose", mHandQosCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0b06
	public static Protocal1106Parser protocal0b06ParserProtoBuf(byte[] buffers) {
		Protocal1106Parser parser = new Protocal1106Parser();
		try {
			UcMHandQos.hand_qos_common_ack mHandQosCommonAck = UcMHandQos.hand_qos_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mHandQosCommonAck.getErrCode();

			LogUtil.v("Verbose", mHandQosCommonAck.toString());
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;

	}

	// protocol 0c01
	public static Protocal1201Parser protocal0c01ParserProtoBuf(byte[] buffers) {
		Protocal1201Parser parser = new Protocal1201Parser();
		try {
			UcMParentControl.parent_control_common_ack mParentControlCommonAck = UcMParentControl.parent_control_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mParentControlCommonAck.getErrCode();

			LogUtil.v("verbose", mParentControlCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0c02
	public static Protocal1202Parser protocal0c02ParserProtoBuf(byte[] buffers) {
		Protocal1202Parser parser = new Protocal1202Parser();
		try {
			UcMParentControl.parent_control_common_ack mParentControlCommonAck = UcMParentControl.parent_control_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mParentControlCommonAck.getErrCode();

			// Reads the list limit type from list_limit_type_info on the parental-control ack.
			parser.limit_type = mParentControlCommonAck.getListLimitTypeInfo().getListLimitType();

			LogUtil.v("verbose", mParentControlCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 0d01
	public static Protocal1301Parser protocal0d01ParserProtoBuf(byte[] buffers) {
		Protocal1301Parser parser = new Protocal1301Parser();
		try {
			UcMSafeCheck.safe_check_common_ack mSafeCheckCommonAck = UcMSafeCheck.safe_check_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSafeCheckCommonAck.getErrCode();

			LogUtil.v("Verbose", mSafeCheckCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;

	}

	// protocol 0d02
	public static Protocal1302Parser protocal0d02ParserProtoBuf(byte[] buffers) {
		Protocal1302Parser parser = new Protocal1302Parser();
		try {
			UcMSafeCheck.safe_check_common_ack mSafeCheckCommonAck = UcMSafeCheck.safe_check_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSafeCheckCommonAck.getErrCode();
			// The guard sub-message is handed over whole through setGuard_info.
			parser.setGuard_info(mSafeCheckCommonAck.getGuard());

			LogUtil.v("Verbose", mSafeCheckCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;

	}

	// protocol 0d03
	public static Protocal1303Parser protocal0d03ParserProtoBuf(byte[] buffers) {
		Protocal1303Parser parser = new Protocal1303Parser();
		try {
			UcMSafeCheck.safe_check_common_ack mSafeCheckCommonAck = UcMSafeCheck.safe_check_common_ack.parseFrom(buffers);
			parser.resp_code = (short) mSafeCheckCommonAck.getErrCode();
			LogUtil.v("Verbose", mSafeCheckCommonAck.toString());

		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1000
	public static Protocal1600Parser protocal1000ParserProtoBuf(byte[] buffers) {
		// From here the reply starts with a four-byte response code. resp_code is read from bytes
		// 0 to 3 through BytesUtils.bytesToInt with its flag false, then cast to short. That read
		// is outside the try, so resp_code is set even when the body fails to parse. The bytes
		// that subBytes returns from offset 4 are then parsed as IsSuit and stored whole.
		Protocal1600Parser parser = new Protocal1600Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		try {
			BasicInfo.IsSuit mIsSuit = BasicInfo.IsSuit.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setIsSuit(mIsSuit);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1001
	public static Protocal1601Parser protocal1001ParserProtoBuf(byte[] buffers) {
		// A header-only reply: only the four-byte code is read, and any bytes after it are
		// ignored.
		Protocal1601Parser parser = new Protocal1601Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1002
	public static Protocal1602Parser protocal1002ParserProtoBuf(byte[] buffers) {
		Protocal1602Parser parser = new Protocal1602Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;

	}

	// protocol 1003
	public static Protocal1603Parser protocal1003ParserProtoBuf(byte[] buffers) {
		Protocal1603Parser parser = new Protocal1603Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1004
	public static Protocal1604Parser protocal1004ParserProtoBuf(byte[] buffers) {
		Protocal1604Parser parser = new Protocal1604Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1005
	public static Protocal1605Parser protocal1005ParserProtoBuf(byte[] buffers) {
		Protocal1605Parser parser = new Protocal1605Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		try {
			// The body after the header is parsed as MeshIdInfo and stored whole through its
			// setter.
			BasicInfo.MeshIdInfo mMeshIdInfo = BasicInfo.MeshIdInfo.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setMeshIdInfo(mMeshIdInfo);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1006
	public static Protocal1606Parser protocal1006ParserProtoBuf(byte[] buffers) {
		Protocal1606Parser parser = new Protocal1606Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1100
	public static Protocal1700Parser protocal1100ParserProtoBuf(byte[] buffers) {
		Protocal1700Parser parser = new Protocal1700Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		try {
			// The body is parsed as MeshNodeList and stored whole; a malformed body leaves the
			// node list unset but keeps resp_code.
			Node.MeshNodeList mMeshNodeList = Node.MeshNodeList.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setMeshNodeList(mMeshNodeList);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1101
	public static Protocal1701Parser protocal1101ParserProtoBuf(byte[] buffers) {
		Protocal1701Parser parser = new Protocal1701Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1102
	public static Protocal1702Parser protocal1102ParserProtoBuf(byte[] buffers) {
		Protocal1702Parser parser = new Protocal1702Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1103
	public static Protocal1703Parser protocal1103ParserProtoBuf(byte[] buffers) {
		Protocal1703Parser parser = new Protocal1703Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1104
	public static Protocal1704Parser protocal1104ParserProtoBuf(byte[] buffers) {
		Protocal1704Parser parser = new Protocal1704Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1105
	public static Protocal1705Parser protocal1105ParserProtoBuf(byte[] buffers) {
		Protocal1705Parser parser = new Protocal1705Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

    // protocol 1106
    public static Protocal1706Parser protocal1106ParserProtoBuf(byte[] buffer) {
        Protocal1706Parser parser = new Protocal1706Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffer,0,4),false);
        try {
            // The body is parsed as fw_multi_upgrade_info_t and stored whole; resp_code was
            // already taken from the header.
            UcMOlUpgrade.fw_multi_upgrade_info_t fw_multi_upgrade_info_t = UcMOlUpgrade.fw_multi_upgrade_info_t.parseFrom(BytesUtils.subBytes(buffer,4));
            parser.setFw_multi_upgrade_info_t(fw_multi_upgrade_info_t);
        } catch (InvalidProtocolBufferException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return parser;
    }

    // protocol 1107
    public static Protocal1707Parser protocal1107ParserProtoBuf(byte[] buffer) {
        Protocal1707Parser parser = new Protocal1707Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffer,0,4),false);
        return parser;
    }

    // protocol 1200
	public static Protocal1800Parser protocal1200ParserProtoBuf(byte[] buffers) {
		// Each WAN entry of the WanStatus body becomes a WanPortStatus with index, mode, IP, mask,
		// gateway and two DNS servers, added through addWan in reply order. A body that fails to
		// parse adds no WANs, but resp_code is still set from the header.
		Protocal1800Parser parser = new Protocal1800Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		try {
			Wan.WanStatus wanStatus = Wan.WanStatus.parseFrom(BytesUtils.subBytes(buffers, 4));

			int size = wanStatus.getWanCount();
			for (int i=0;i<size;i++){
				Protocal1800Parser.WanPortStatus portStatus = new Protocal1800Parser.WanPortStatus();
				portStatus.setIdx(wanStatus.getWanList().get(i).getIdx());
				portStatus.setMode(wanStatus.getWanList().get(i).getMode());
				portStatus.setIpaddr(wanStatus.getWanList().get(i).getIpaddr());
				portStatus.setMask(wanStatus.getWanList().get(i).getMask());
				portStatus.setGateway(wanStatus.getWanList().get(i).getGateway());
				portStatus.setDns1(wanStatus.getWanList().get(i).getDns1());
				portStatus.setDns2(wanStatus.getWanList().get(i).getDns2());
				parser.addWan(portStatus);
			}
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1201
	public static Protocal1801Parser protocal1201ParserProtoBuf(byte[] buffers) {
		Protocal1801Parser parser = new Protocal1801Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1202
	public static Protocal1802Parser protocal1202ParserProtoBuf(byte[] buffers) {
		Protocal1802Parser parser = new Protocal1802Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The same WanCfg message type is parsed here and for 1205 below, both stored through
			// setWanCfg.
			Wan.WanCfg mWanCfg = Wan.WanCfg.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setWanCfg(mWanCfg);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1203
	public static Protocal1803Parser protocal1203ParserProtoBuf(byte[] buffers) {
		Protocal1803Parser parser = new Protocal1803Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Wan.WanConnType mWanConnType = Wan.WanConnType.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setWanConnType(mWanConnType);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1204
	public static Protocal1804Parser protocal1204ParserProtoBuf(byte[] buffers) {
		Protocal1804Parser parser = new Protocal1804Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as nWanDiag and stored whole through setnWanDiag.
			Wan.nWanDiag mnWanDiag = Wan.nWanDiag.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setnWanDiag(mnWanDiag);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1205
	public static Protocal1805Parser protocal1205ParserProtoBuf(byte[] buffers) {
		Protocal1805Parser parser = new Protocal1805Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Wan.WanCfg mWanCfg = Wan.WanCfg.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setWanCfg(mWanCfg);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1206
	public static Protocal1806Parser protocal1206ParserProtoBuf(byte[] buffers) {
		Protocal1806Parser parser = new Protocal1806Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1207
	public static Protocal1807Parser protocal1207ParserProtoBuf(byte[] buffers) {
		Protocal1807Parser parser = new Protocal1807Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Wan.WanPortPower mWanPortPower = Wan.WanPortPower.parseFrom(BytesUtils.subBytes(buffers, 4));
			// status is copied only when sent. Otherwise it keeps its constructor value, and the
			// header code is still set.
			if (mWanPortPower.hasStatus()) {
				parser.status = mWanPortPower.getStatus();
			}
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1208
	public static Protocal1808Parser protocal1208ParserProtoBuf(byte[] buffers) {
		Protocal1808Parser parser = new Protocal1808Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as WanRate and stored whole through setWanRate.
			Wan.WanRate mWanRate = Wan.WanRate.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setWanRate(mWanRate);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1300
	public static Protocal1900Parser protocal1300ParserProtoBuf(byte[] buffers) {
		Protocal1900Parser parser = new Protocal1900Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1301
	public static Protocal1901Parser protocal1301ParserProtoBuf(byte[] buffers) {
		Protocal1901Parser parser = new Protocal1901Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// WlanCfgAll is the body for both this reply and 1303 below, stored through the same
			// setter name.
			Wlan.WlanCfgAll mWlanCfgAll = Wlan.WlanCfgAll.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setWlanCfgAll(mWlanCfgAll);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1302
	public static Protocal1902Parser protocal1302ParserProtoBuf(byte[] buffers) {
		Protocal1902Parser parser = new Protocal1902Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1303
	public static Protocal1903Parser protocal1303ParserProtoBuf(byte[] buffers) {
		Protocal1903Parser parser = new Protocal1903Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Wlan.WlanCfgAll mWlanCfgAll = Wlan.WlanCfgAll.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setWlanCfgAll(mWlanCfgAll);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1304
	public static Protocal1904Parser protocal1304ParserProtoBuf(byte[] buffers) {
		Protocal1904Parser parser = new Protocal1904Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as WlanRoaming and stored whole through setWlanRoaming.
			Wlan.WlanRoaming mWlanRoaming = Wlan.WlanRoaming.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setWlanRoaming(mWlanRoaming);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	public static Protocal1905Parser protocal1305ParserProtoBuf(byte[] buffers) {
		Protocal1905Parser parser = new Protocal1905Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1400
	public static Protocal2000Parser protocal1400ParserProtoBuf(byte[] buffers) {
		Protocal2000Parser parser = new Protocal2000Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as hostLists and stored whole; there is no per-host conversion as
			// in the older host parsers.
			Onhosts.hostLists mHostLists = Onhosts.hostLists.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setHostLists(mHostLists);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1401
	public static Protocal2001Parser protocal1401ParserProtoBuf(byte[] buffers) {
		Protocal2001Parser parser = new Protocal2001Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1402
	public static Protocal2002Parser protocal1402ParserProtoBuf(byte[] buffers) {
		Protocal2002Parser parser = new Protocal2002Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as DeviceMarkList and stored whole.
			Onhosts.DeviceMarkList mDeviceMarkList = Onhosts.DeviceMarkList.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setDeviceMarkList(mDeviceMarkList);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1500
	public static Protocal2100Parser protocal1500ParserProtoBuf(byte[] buffers) {
		Protocal2100Parser parser = new Protocal2100Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as mf_lists and stored whole through setMf_lists.
			Macfilter.mf_lists mMfLists = Macfilter.mf_lists.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setMf_lists(mMfLists);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1501
	public static Protocal2101Parser protocal1501ParserProtoBuf(byte[] buffers) {
		Protocal2101Parser parser = new Protocal2101Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1600
	public static Protocal2200Parser protocal1600ParserProtoBuf(byte[] buffers) {
		Protocal2200Parser parser = new Protocal2200Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The family replies from here to 1605 alternate between bodies parsed as TimeGroup,
			// UserGroup or familyGroup and header-only acks.
			Family.TimeGroup mTimeGroup = Family.TimeGroup.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setTimeGroup(mTimeGroup);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1601
	public static Protocal2201Parser protocal1601ParserProtoBuf(byte[] buffers) {
		Protocal2201Parser parser = new Protocal2201Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1602
	public static Protocal2202Parser protocal1602ParserProtoBuf(byte[] buffers) {
		Protocal2202Parser parser = new Protocal2202Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Family.UserGroup mUserGroup = Family.UserGroup.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setUserGroup(mUserGroup);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}

		return parser;
	}

	// protocol 1603
	public static Protocal2203Parser protocal1603ParserProtoBuf(byte[] buffers) {
		Protocal2203Parser parser = new Protocal2203Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1604
	public static Protocal2204Parser protocal1604ParserProtoBuf(byte[] buffers) {
		Protocal2204Parser parser = new Protocal2204Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Family.familyGroup mFamilyGroup = Family.familyGroup.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setFamilyGroup(mFamilyGroup);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1605
	public static Protocal2205Parser protocal1605ParserProtoBuf(byte[] buffers) {
		Protocal2205Parser parser = new Protocal2205Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1700
	public static Protocal2300Parser protocal1700ParserProtoBuf(byte[] buffers) {
		Protocal2300Parser parser = new Protocal2300Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The advanced-settings replies from here to 1718 follow the same pattern:
			// odd-numbered-looking reads parse a body after the header, while header-only ones
			// return just resp_code.
			Advance.PortFwdList mPortFwdList = Advance.PortFwdList.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setPortFwdList(mPortFwdList);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1701
	public static Protocal2301Parser protocal1701ParserProtoBuf(byte[] buffers) {
		Protocal2301Parser parser = new Protocal2301Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1702
	public static Protocal2302Parser protocal1702ParserProtoBuf(byte[] buffers) {
		Protocal2302Parser parser = new Protocal2302Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Advance.UPnPCfg mUPnPCfg = Advance.UPnPCfg.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setuPnPCfg(mUPnPCfg);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1703
	public static Protocal2303Parser protocal1703ParserProtoBuf(byte[] buffers) {
		Protocal2303Parser parser = new Protocal2303Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1704
	public static Protocal2304Parser protocal1704ParserProtoBuf(byte[] buffers) {
		Protocal2304Parser parser = new Protocal2304Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Advance.AutoMaint mAutoMaint = Advance.AutoMaint.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setAutoMaint(mAutoMaint);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1705
	public static Protocal2305Parser protocal1705ParserProtoBuf(byte[] buffers) {
		Protocal2305Parser parser = new Protocal2305Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1706
	public static Protocal2306Parser protocal1706ParserProtoBuf(byte[] buffers) {
		Protocal2306Parser parser = new Protocal2306Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as DhcpCfg and stored whole through setDhcpCfg.
			Advance.DhcpCfg mDhcpCfg = Advance.DhcpCfg.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setDhcpCfg(mDhcpCfg);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1707
	public static Protocal2307Parser protocal1707ParserProtoBuf(byte[] buffers) {
		Protocal2307Parser parser = new Protocal2307Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 1708
	public static Protocal2308Parser protocal1708ParserProtoBuf(byte[] buffers) {
		Protocal2308Parser parser = new Protocal2308Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as QosRule and stored whole through setQosRule.
			Advance.QosRule mQosRule = Advance.QosRule.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setQosRule(mQosRule);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1709
	public static Protocal2309Parser protocal1709ParserProtoBuf(byte[] buffers) {
		Protocal2309Parser parser = new Protocal2309Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 170a
	public static Protocal2310Parser protocal170aParserProtoBuf(byte[] buffers) {
		Protocal2310Parser parser = new Protocal2310Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as DeviceAssistant and stored whole through its setter.
			Advance.DeviceAssistant mDeviceAssistant = Advance.DeviceAssistant.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setDeviceAssistant(mDeviceAssistant);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 170b
	public static Protocal2311Parser protocal170bParserProtoBuf(byte[] buffers) {
		Protocal2311Parser parser = new Protocal2311Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		return parser;
	}

	// protocol 170d
	public static Protocal2313Parser protocal170dParserProtoBuf(byte[] buffers) {
		Protocal2313Parser parser = new Protocal2313Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			Advance.ElinkConfig mElinkConfig = Advance.ElinkConfig.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setElinkConfig(mElinkConfig);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 170e
	public static Protocal2314Parser protocal170eParserProtoBuf(byte[] buffers) {
		Protocal2314Parser parser = new Protocal2314Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		return parser;
	}

	// protocol 170f
	public static Protocal2315Parser protocal170fParserProtoBuf(byte[] buffers) {
		Protocal2315Parser parser = new Protocal2315Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		try {
			// The body is parsed as HighDeviceConfig and stored whole through setHighDeviceConfig.
			Advance.HighDeviceConfig mHighDeviceConfig = Advance.HighDeviceConfig.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setHighDeviceConfig(mHighDeviceConfig);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1710
	public static Protocal2316Parser protocal1710ParserProtoBuf(byte[] buffers) {
		Protocal2316Parser parser = new Protocal2316Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		return parser;
	}

	// protocol 1717
	public static Protocal2323Parser protocal1717ParserProtoBuf(byte[] buffers) {
		Protocal2323Parser parser = new Protocal2323Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);

		try {
			// The body is parsed as IptvConfig and stored whole through setIptvConfig.
			Advance.IptvConfig mIptvConfig = Advance.IptvConfig.parseFrom(BytesUtils.subBytes(buffers, 4));
			parser.setIptvConfig(mIptvConfig);
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;
	}

	// protocol 1718
	public static Protocal2324Parser protocal1718ParserProtoBuf(byte[] buffers) {
		Protocal2324Parser parser = new Protocal2324Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		return parser;
	}

	// protocol 1800
	public static Protocal2400Parser protocal1800ParserProtoBuf(byte[] buffers) {
		Protocal2400Parser parser = new Protocal2400Parser();
		try {
			// Here the header read sits inside the try. Only InvalidProtocolBufferException is
			// caught, though, so the outcome matches the other methods: resp_code is set before
			// the body is parsed.
			parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
			Device.LoginSta loginsta = Device.LoginSta.parseFrom(BytesUtils.subBytes(buffers, 4));
			// sta is copied only when sent; otherwise it keeps its constructor value.
			if (loginsta.hasSta()) {
				parser.sta = loginsta.getSta();
			}
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return parser;

	}

	// protocol 1801
	public static Protocal2401Parser protocal1801ParserProtoBuf(byte[] buffers) {
		// A header-only reply, like the other acks that carry no body: the four-byte code is the
		// whole result.
		Protocal2401Parser parser = new Protocal2401Parser();
		parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(buffers, 0, 4), false);
		return parser;

	}

}
