/*
 * Turns a received payload into a BaseResult chosen by its message type. parser sends each listed
 * cloud type to parseCloudMessage, which finds this class's static parseMsg<type> method by
 * reflection. It sends type 213 to parseDirectInfo, which looks up a protocol parser on NetParser
 * by the hex-formatted sub-type. The parseMsg methods decode either JSON, mostly by handing the
 * text to NetParser, or TLV records through TlvUtils. Reflection failures are printed and give a
 * null result, as does any message type that parser does not list.
 */
package com.Melnorix.router.network.net.data.netutil;

import android.util.Xml;

import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.NetParser;
import com.Melnorix.router.network.net.Utils;
import com.Melnorix.router.network.net.cloud.CmdAppCloudAuthAResult;
import com.Melnorix.router.network.net.cloud.CmdAppCloudAuthLResult;
import com.Melnorix.router.network.net.cloud.CmdAppEncryptAResult;
import com.Melnorix.router.network.net.cloud.CmdAppEncryptLResult;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;
import com.Melnorix.router.network.net.cloud.CmdAppPartyLoginAuthResult;
import com.Melnorix.router.network.net.cloud.CmdNotificatonResult;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.cloud.CmdSharedAccountsResult;
import com.Melnorix.router.network.net.cloud.CmdWhereRouteAResult;
import com.Melnorix.router.network.net.cloud.Tlv;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.BaseProtoBufParser;
import com.Melnorix.router.network.net.data.protocal.body.CmdFailParser;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class MessageParser {

	public static BaseResult parseCloudMessage(short type, byte[] message) {
		BaseResult ret = null;
		try {
			LogUtil.v("MessageParser", EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString()));
			// The method name is built from the decimal type, so type 202 resolves to parseMsg202.
			// A type with no such method throws NoSuchMethodException and the result stays null.
			// The receiver passed to invoke is ignored because the target methods are static.
			Method method = MessageParser.class.getDeclaredMethod("parseMsg" + type, new Class[] { byte[].class });
			ret = (BaseResult) method.invoke(MessageParser.class, new Object[] { message });
		} catch (NoSuchMethodException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IllegalAccessException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IllegalArgumentException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (InvocationTargetException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return ret;
	}

	public static BaseResult parseDirectInfo(short type, byte[] message) {
		BaseResult ret = null;
		try {
			LogUtil.v("MessageParser", EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString()));
			// Here the name is built with Utils.formatHex of the type, so the lookup succeeds only
			// when that formatting matches a NetParser method name exactly.
			Method method = NetParser.class.getDeclaredMethod("protocal" + Utils.formatHex(type) + "ParserProtoBuf",
					new Class[] { byte[].class });
			LogUtil.v("id", Utils.formatHex(type));
			ret = (BaseResult) method.invoke(NetParser.class, new Object[] { message });
			// The result is cast to BaseProtoBufParser only to log its response code.
			LogUtil.e("parseDirectInfo", "" + (int) ((BaseProtoBufParser) ret).resp_code);
		} catch (NoSuchMethodException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IllegalAccessException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IllegalArgumentException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (InvocationTargetException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return ret;
	}

	public static CmdFailParser parseMsg1(byte[] data) {
		CmdFailParser result = new CmdFailParser();
		String json = EncodingUtils.getString(data, Xml.Encoding.UTF_8.toString());
		try {
			// A missing key or malformed JSON throws, is printed, and leaves the result holding
			// only the fields set before the failure.
			JSONObject jsonObj = new JSONObject(json);
			result.setMesh(jsonObj.getString("MESH"));
			result.setSn(jsonObj.getString("SN"));
			result.setIp(jsonObj.getString("IP"));
			result.setPort(jsonObj.getInt("PORT"));
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return result;
	}

	public static CmdAppCloudAuthAResult parseMsg15(byte[] data) {
		HashMap<Tlv.TlvType, Tlv> tlvs = TlvUtils.parseByteArrayToTlvs(data);
		CmdAppCloudAuthAResult result = new CmdAppCloudAuthAResult();
		// HashMap.get yields null here when no random-number TLV was present in the payload.
		result.randNum = tlvs.get(Tlv.TlvType.TLV_RAND_TYPE);
		return result;
	}

	public static CmdAppCloudAuthLResult parseMsg17(byte[] data) {
		// new String uses the platform default charset, unlike the UTF-8 decoding used for logging
		// and in parseMsg1.
		return NetParser.cmd17ParserJson(new String(data));
	}

	public static CmdAppEncryptAResult parseMsg19(byte[] data) {
		HashMap<Tlv.TlvType, Tlv> tlvs = TlvUtils.parseByteArrayToTlvs(data);
		CmdAppEncryptAResult result = new CmdAppEncryptAResult();
		result.randNum = tlvs.get(Tlv.TlvType.TLV_RAND_TYPE);
		return result;
	}

	public static CmdRouterListAResult parseMsg202(byte[] data) {
		return NetParser.cmd202ParserJson(new String(data));
	}

	public static CmdAppEncryptLResult parseMsg21(byte[] data) {
		return NetParser.cmd21ParserJson(new String(data));
	}

	public static CmdWhereRouteAResult parseMsg233(byte[] data) {
		return NetParser.cmd233ParserJson(new String(data));
	}

	public static CmdAppNewVerAResult parseMsg262(byte[] data) {
		return NetParser.cmd262ParserJson(new String(data));
	}

	public static BaseResult parseMsg268(byte[] data) {
		// The payload is not read; each call returns a fresh, empty BaseResult.
		return new BaseResult();
	}

	public static CmdNotificatonResult parseMsg283(byte[] data) {
		return NetParser.cmd283ParserJson(new String(data));
	}

	public static CmdAppPartyLoginAuthResult parseMsg298(byte[] data) {
		return NetParser.cmd298ParserJson(new String(data));
	}

	public static CmdSharedAccountsResult parseMsg333(byte[] data) {
		return NetParser.cmd333ParserJson(new String(data));
	}

	public static BaseResult parser(byte[] message, short type, short msgType) {
		BaseResult ret = null;
		// Each cloud case listed has a matching parseMsgN method in this class; any other msgType
		// falls through and returns null.
		switch (msgType) {
		case 1:
		case 15:
		case 17:
		case 19:
		case 21:
		case 202:
		case 233:
		case 262:
		case 268:
		case 283:
		case 298:
		case 333:
			ret = parseCloudMessage(msgType, message);
			break;

		case 213:
			// For 213 the lookup is keyed by type, not msgType.
			ret = parseDirectInfo(type, message);
			if (ret != null) {
				LogUtil.e("BaseResult", "" + (int) ((BaseProtoBufParser) ret).resp_code);
			}
			break;
		}
		return ret;
	}

}
