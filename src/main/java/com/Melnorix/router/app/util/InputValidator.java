package com.Melnorix.router.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.ToastUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

	public static IpCheckResult checkGatewaySubnet(String ip, String gateway, String subnet) {
		String[] ipStr = ip.split("\\.");
		String[] gatewayStr = gateway.split("\\.");
		String[] subnetStr = subnet.split("\\.");
		
		long ip_long = ipToLong(ipStr);
		long gateway_long = ipToLong(gatewayStr);
		long subnet_long = ipToLong(subnetStr);

		long ip_network = ip_long & subnet_long;
		long gateway_network = gateway_long & subnet_long;
		// ~subnet_long also sets the upper 32 bits of the long, so this mask keeps only the low
		// 32.
		long subnet_be = (long)Math.pow(2, 32) - 1;
		long ip_broadcast = ip_long | (subnet_be & (~subnet_long));
		long gateway_broadcat = gateway_long | (subnet_be & (~subnet_long));
		if (ip_network == gateway_network && ip_broadcast == gateway_broadcat) {
			if (ip_long != ip_network && gateway_long != gateway_network) {
				if (ip_long != ip_broadcast && gateway_long != gateway_broadcat) {
					return IpCheckResult.NO_ERROR;
				} else {
					return IpCheckResult.BROADCAST_ADDRESS;
				}
			} else {
				return IpCheckResult.NETWORK_ADDRESS;
			}
		} else {
			return IpCheckResult.IP_GATEWAY_NOT_MATCH;
		}
	}
	
	
	private static long ipToLong(String[] strIp) {
		long intIp[] = new long[4];
		for (int i = 0; i < 4; i++) {
			intIp[i] = Integer.parseInt(strIp[i]);
		}
		return (intIp[0] << 24) + (intIp[1] << 16) + (intIp[2] << 8) + (intIp[3]);
	}
	
	/**
	 * Accepts "0", "0.0" or a positive decimal with no leading zero and at most one fractional
	 * digit. "12.5" is allowed, but "012" and "1.25" are not. The range is inclusive, and "0"
	 * passes even when min is above zero.
	 */
	public static boolean isValidNumberInRange(float min, int max, String value) {
		if (value.equals("0") || value.equals("0.0")) {
			return true;
		}
		String regex = "^([1-9]\\d*(\\.\\d){0,1}|0\\.\\d)$";
        Pattern  pattern  =  Pattern.compile(regex);
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
        	float v = Float.valueOf(value);
        	if (min > v || v > max) {
        		return false;
        	} else {
        		return true;
        	}	
        }
        return false;
	}
	/**
	 * Same format rule as isValidNumberInRange, with a range of 0 to max inclusive.
	 */
	public static boolean isNumberWithinMax(int max, String value) {
		if (value.equals("0") || value.equals("0.0")) {
			return true;
		}
		String regex = "^([1-9]\\d*(\\.\\d){0,1}|0\\.\\d)$";
        Pattern  pattern  =  Pattern.compile(regex);
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
        	float v = Float.valueOf(value);
        	if (0 > v || v > max) {
        		return false;
        	} else {
        		return true;
        	}	
        }
        return false;
	}
	
	/**
	 * @param context   used to load the prompt strings
	 * @param fieldName string resource ids of the field names, used to prompt users to input a field
	 * @param fields    the fields to validate
	 * @return true if no field is empty, false if any field is empty
	 */	
	public static boolean validateFieldsNotEmpty(Context context,int[] fieldName,String[] fields){
		if(fieldName.length!=fields.length){
		}
		
		// Stops at the first empty field and shows a toast naming that field.
		for(int i = 0;i < fields.length;i++){
			if(fields[i].equals("")){
				ToastUtil.showToast(context.getString(R.string.input,context.getString(fieldName[i])));
				return false;
			}
		}
		return true;
	}
	/**
	 * The password is 5 to 32 bytes long, ASCII only, without leading or trailing whitespace.
	 */
	public static boolean isValidPassword5to32(String psw) {
		// Length is counted in bytes. Non-ASCII text is rejected below, so for accepted values
		// this equals the character count.
		int len = psw.getBytes().length;
		if((len<5)||(len>32)){
			return false;
		}
	
		//Prohibit spaces at the beginning and end
        String edgeSpaceRegex = "^\\s+|\\s+$"; 
        Pattern  edgeSpacePattern  =  Pattern.compile(edgeSpaceRegex);
        Matcher edgeSpaceMatcher = edgeSpacePattern.matcher(psw);
        if(edgeSpaceMatcher.find()){
            return false;
        }
        
        //Non - ASCII character content is prohibited in the password 
        String nonAsciiRegex = "[^\\x00-\\x80]";
        Pattern nonAsciiPattern = Pattern.compile(nonAsciiRegex);
        Matcher nonAsciiMatcher = nonAsciiPattern.matcher(psw);
        if(nonAsciiMatcher.find()){//If there is a character that exceeds the ASCII range 
            return false;
        }      
        return true;
	}
	
	/**
	 * Null or empty is rejected. max is inclusive and counted in bytes, so a multi-byte character
	 * uses more than one unit of it.
	 */
	public static boolean isNonEmptyWithinLength(String str, int max) {
        if (str == null) {
            return false;
        }
        int len = str.getBytes().length;
        if (len < 1 || len > max) {
            return false;
        }
        return true;
    }

    /**
     * check host ip address
     */
    public static boolean checkHostIp(String ipAddress, String subnetMask) {
        String[] subnetMaskAddress = subnetMask.split("\\.");
        String[] hostAddress = ipAddress.split("\\.");
        String[] hostMask = new String[4];
        try {
            if (Integer.valueOf(hostAddress[0].toString()) == 127) {
                ToastUtil.showById(R.string.ip_error_not_begin_127);
                return false;
            }
            if (Integer.valueOf(hostAddress[0].toString()) == 0
                    || Integer.valueOf(hostAddress[0].toString()) >= 224) {
                ToastUtil.showById(R.string.ip_error_incorrect);
                return false;
            }
            // check whether it is a network address
            int networkAddress = 0;
            // Counts octets where the host and mask share a set bit. Zero means the network part
            // is all zeros.
            for (int i = 0; i < 4; i++) {
                if ((Integer.valueOf(hostAddress[i].toString()) & Integer.valueOf(subnetMaskAddress[i]
                        .toString())) == 0) {
                    networkAddress += 0;
                } else {
                    networkAddress += 1;
                }
            }
            // Check if the address is host addresses
            for (int i = 0; i < subnetMaskAddress.length; i++) {
                hostMask[i] = String
                        .valueOf(255 - Integer.valueOf(subnetMaskAddress[i].toString()));
            }
            // Zero means every host bit is clear, i.e. the network address itself.
            int hostAddressType = 0;
            for (int i = 0; i < 4; i++) {
                if ((Integer.valueOf(hostAddress[i].toString()) & Integer.valueOf(hostMask[i]
                        .toString())) == 0) {
                    hostAddressType += 0;
                } else {
                    hostAddressType += 1;
                }
            }
            if (hostAddressType == 0 || networkAddress == 0) {
                ToastUtil.showById(R.string.ip_error_not_network_address);
                return false;
            }
            // Check if the address is the broadcast address
            int broadCast = 0;
            for (int i = 0; i < 4; i++) {
                if ((Integer.valueOf(hostAddress[i].toString()) | Integer.valueOf(subnetMaskAddress[i]
                        .toString())) == 255) {
                    broadCast += 0;
                } else {
                    broadCast += 1;
                }
            }
            if (broadCast == 0) {
                ToastUtil.showById(R.string.ip_error_not_broadcast_address);
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }	

	public static boolean isNotInList(ArrayList<String> list, String value) {
		return !list.contains(value);
	}

	/**
	 * An empty value is allowed; otherwise the key is 8 to 32 bytes long,
	 * ASCII only, without leading or trailing whitespace.
	 */
	public static boolean isValidWpaKey(String psw) {
		int len = psw.getBytes().length;
		if(!psw.equals("")){
			if((len<8)||(len>32)){
				return false;
			}
		
			//Leading and trailing spaces are prohibited 
	        String edgeSpaceRegex = "^\\s+|\\s+$"; 
	        Pattern  edgeSpacePattern  =  Pattern.compile(edgeSpaceRegex);
	        Matcher edgeSpaceMatcher = edgeSpacePattern.matcher(psw);
	        if(edgeSpaceMatcher.find()){
	            return false;
	        }
	        
	        //Non - ASCII character content is prohibited in the password 
	        String nonAsciiRegex = "[^\\x00-\\x80]";
	        Pattern nonAsciiPattern = Pattern.compile(nonAsciiRegex);
	        Matcher nonAsciiMatcher = nonAsciiPattern.matcher(psw);
	        if(nonAsciiMatcher.find()){//If there is a character that exceeds the ASCII range 
	            return false;
	        }
		}
	        
        return true;
	}

	private static boolean hasEmptyElement(String[] list) {
		for (String string : list) {
			if (string.isEmpty()) return true;
		}
		return false;
	}
	
	/**
	 * An empty value is allowed; otherwise the WiFi password is 8 to 63 bytes long,
	 * ASCII only, without leading or trailing whitespace.
	 */
	public static boolean isValidPskKey(String pskKey) {
		int len = pskKey.getBytes().length;
		if(!pskKey.equals("")){
			if((len<8)||(len>63)){
				return false;
			}
		
			//Leading and trailing spaces are prohibited 
	        String edgeSpaceRegex = "^\\s+|\\s+$"; 
	        Pattern  edgeSpacePattern  =  Pattern.compile(edgeSpaceRegex);
	        Matcher edgeSpaceMatcher = edgeSpacePattern.matcher(pskKey);
	        if(edgeSpaceMatcher.find()){
	            return false;
	        }
	        
	        //Non - ASCII character content is prohibited in the password 
	        String nonAsciiRegex = "[^\\x00-\\x80]";
	        Pattern nonAsciiPattern = Pattern.compile(nonAsciiRegex);
	        Matcher nonAsciiMatcher = nonAsciiPattern.matcher(pskKey);
	        if(nonAsciiMatcher.find()){//If there is a character that exceeds the ASCII range 
	            return false;
	        }
		}
	        
        return true;
	}
	
	/**
	 * Administrator password length is 6-32, null is not allowed
	 */
	public static boolean isValidAdminPassword(String psw) {
		// Counted in UTF-16 chars, with no character restrictions, unlike the other password
		// checks.
		if(psw != null && psw.length()>=6 && psw.length()<=32)	
        {
        	return true;
        }else{
        	return false;
        }
	}
	
	/**
	 * The name consists of 1 to 128 ASCII characters.
	 * Invalid characters are \~;'&"% and whitespace
	 */
	public static boolean isValidName(String string){
		if(string != null){
			String regExp = "[^\\x00-\\x80]|[\\\\~;'&\"%\\s]";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(string);
            if(m.find()){//If there is an invalid character
            	return false;
            } 
			if(string.length()<1 || string.length()>128){
				return false;
			}
		}else{
			return false;
		}
		return true;
	}

	 /**
     * WiFi password can be empty; otherwise it is 8 to 63 ASCII characters
     */
	public static boolean isValidOptionalPsk(String psk) {
		// Null is rejected and empty is accepted. Length is in characters, and leading or trailing
		// whitespace is allowed.
		if (psk == null) return false;
		if (psk.equals("")) return true;
		
        String regExp = "[^\\x00-\\x80]";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(psk);
        if (m.find()) return false;//If there is a character that exceeds the ASCII range 
		
        int len = psk.length();
        if (len < 8 || len > 63) return false;
        
        return true;
	}

	/**
	 * A whitespace-only alias and a byte length outside 1 to 20 each show their own toast. Null
	 * returns false without a toast.
	 */
	public static boolean isValidAlias(String alias) {
		if(alias!=null){
			String blankRegex = "^[\\s]+$"; 
			Pattern  blankPattern  =  Pattern.compile(blankRegex);
			Matcher blankMatcher = blankPattern.matcher(alias);
	        if(blankMatcher.find()){
	        	ToastUtil.showById(R.string.alias_invalid);
	            return false;
	        }
			int len = alias.getBytes().length;
			if(len<1 || len>20){
				ToastUtil.showById(R.string.alias_invalid_length);
				return false;
			}
			else{
				return true;
    		}
		}
		return false;
	}

	/**
	 * Verify that the IP address is valid or not 
	 */
	public static boolean isValidIpAddress(String ip) {
		if (ip != null) {
			// The first octet is 1 to 255, the last is 1 to 254 and the middle ones are 0 to 255,
			// with no leading zeros. Values of 127 and above 223 are then refused, leaving a first
			// octet of 1 to 223 except 127.
			String regex = "^([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.(([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.){2}([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$";
			if (Pattern.matches(regex, ip)) {
				String[] ips = ip.split("\\.");
				try {
					if (Integer.valueOf(ips[0].toString()) == 127) {
						Logger2.warn("An IP address",
								"An IP address that begins with 127 is a loopback IP address. Adopt another value ranging from 1 through 223.");
						return false;
					} else if (Integer.valueOf(ips[0].toString()) > 223) {
						Logger2.warn("An IP address ",
								"An IP address that begins with %s is invalid. Adopt another value ranging from 1 through 223.");
						return false;
					}
				} catch (NumberFormatException e) {
					return false;
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Verify that the subnet mask is valid or not
	 */
	public static boolean isValidSubnetMask(String netmask) {
		if (netmask == null) {
			return false;
		}
		String regex = "^(255|254|252|248|240|224|192|128)\\.0\\.0\\.0$"
				+ "|^(255\\.(254|252|248|240|224|192|128|0)\\.0\\.0)$"
				+ "|^(255\\.255\\.(254|252|248|240|224|192|128|0)\\.0)$"
				+ "|^(255\\.255\\.255\\.(248|240|224|192|128|0))$";
		if (Pattern.matches(regex, netmask)) {
			return true;
		}
		return false;
	}
	
	public static boolean isValidSubnetMaskAlt(String netmask) {
	        if (netmask == null) {
	            return false;
	        }
	        String regex = "^(255|254|252|248|240|224|192)\\.0\\.0\\.0$" + 
	        				"|^(255\\.(254|252|248|240|224|192|128|0)\\.0\\.0)$" + 
	        				"|^(255\\.255\\.(254|252|248|240|224|192|128|0)\\.0)$" + 
	                "|^(255\\.255\\.255\\.(252|248|240|224|192|128|0))$";
	        if (Pattern.matches(regex, netmask)) {
	            return true;
	        }
	        return false;
	    }
	
	public static boolean isValidHostname(String hostname){
		if (hostname == null) return false;
		 // 2 to 31 letters, digits, hyphens or dots, in any position.
		 return Pattern.matches("^[-.0-9a-zA-Z]{2,31}$", hostname);
	}
	
	/**
	 * Verify that the phone number is valid or not 
	 */
	public static boolean isValidPhoneNumber(String phoneNum) {
		if (phoneNum == null) {
			return false;
		}
        
        // Exactly 11 digits, the first being 1.
        String regExp = "^1\\d{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNum);
        return m.matches();
	}
	
	/**
	 * Verify that the Email address is valid or not 
	 */
	public static boolean isValidEmail(String email) {

        if (email != null) {
            if (!email.contains("@")) {
            }
            int len = email.length();
            String[] parts = email.split("@");
            // parts[1] may not exist, so check the array size first
            if (parts.length != 2 || parts[0].length() <= 0 || parts[1].length() <= 0 || len > 64) {
                return false;
            } else {
                String[] domainLabels = parts[1].split("\\.");
                if (domainLabels.length < 2) {
                    return false;
                } else {
                    if (hasEmptyElement(domainLabels)) {
                        return false;
                    }
                }
            }
            String strPattern = "^[a-zA-Z0-9.!#$%&*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$";
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(email);
            return m.matches();
        }

        return false;
    }
	
	
	/**
	 * Verify that the content is cell phone number or e-mail 
	 */
	public static boolean isValidPhoneOrEmail(String string){
		if(isValidPhoneNumber(string) || isValidEmail(string)){
			return true;
		}else{
			return false;
		}
	}


	public static boolean isValidVerifyCode(String verifyCode) {
		if (verifyCode == null) return false;
		// Exactly six digits.
		String regExp = "^[\\d]{6}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(verifyCode);
        return m.matches();
	}


	/**
	 * 1 to 500 characters, with a toast on failure.
	 */
	public static boolean isValidFeedbackLength(String str) {
		int length = str.length();
        if (length < 1 || length > 500) {
            ToastUtil.showById(R.string.feedback_invalid_length);
            return false;
        }
        return true;
	}
	
	/**
	 * Empty is allowed, and the limit is 200 characters inclusive.
	 */
	public static boolean isValidContactLength(String str) {
		if (str.length() > 200) {
            ToastUtil.showById(R.string.feedback_invalid_contact_length);
            return false;
        }
        return true;
	}
	
	public static boolean isValidVlanId(String str){
		if(TextUtils.isEmpty(str)){
			return false;
		}if(str.length()>5){
			return false;
		}
    	// Up to five characters, then an inclusive range of 10 to 4094.
    	int vlanId;
    	try {
    		vlanId=Integer.parseInt(str);
    	} catch (NumberFormatException e) {
    		return false;
    	}
    	if(vlanId<10||vlanId>4094){
    		return false;
    	}
    	return true;
	}
	
	/**
	 * Listed in the order checkGatewaySubnet tests them, with NO_ERROR meaning every check passed.
	 */
	public static enum IpCheckResult {
		IP_GATEWAY_NOT_MATCH, NETWORK_ADDRESS, BROADCAST_ADDRESS, NO_ERROR
	}
	
}
