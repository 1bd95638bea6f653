/*
 * Checks a Huawei payment result and forwards one code to TcyPlugin.onChannelPayed. The code is 1
 * when returnCode is "0", errMsg is "success" and the RSA signature verifies against
 * HuaweiSdkPlugin.publicKey, 3 for returnCode "30002", and 2 otherwise. Which fields are removed
 * from the map decides the string that gets signed.
 */
package com.ct108.sdk.huawei;

import android.util.Log;

import com.android.huawei.pay.plugin.IPayHandler;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.ct108.plugin.TcyPlugin;

import java.util.Map;

/** 华为支付：支付回调接口，用户执行支付后，华为会将支付结果返回给CP
 */
public class HuaweiPayCallBack implements IPayHandler {

	@Override
	public void onFinish(Map<String, String> payResp) {
		String resultMsg = "支付未成功！";
		int resultCode = 2;
		if("0".equals(payResp.get("returnCode"))){//返回码为0
			if("success".equals(payResp.get("errMsg"))){//错误信息为success
				
				// When isCheckReturnCode is "yes", only that flag is dropped and returnCode stays
				// in the signed data; otherwise returnCode is removed as well.
				if(payResp.containsKey("isCheckReturnCode")
						&& "yes".equals(payResp.get("isCheckReturnCode"))){
				/*
				 * 若签名中包含isCheckReturnCode： 说明该支付结果需要CP自行校验 无论是0开头的错误码还是其他错误码都需要自行校验
				 */
					payResp.remove("isCheckReturnCode");
				}else{
				/*
				 * 若签名中不包含isCheckReturnCode字段： 说明该支付结果需要CP移除返回码字段后进行校验
				 * 
				 */
					payResp.remove("isCheckReturnCode");
					payResp.remove("returnCode");
				}
				
				/*
				 * 执行验签，若验签成功则执行支付成功后续内容，若验签不成功，则按支付未成功处理，
				 * 验签请使用该接口的sign字段值
				 */
				String paySign = payResp.remove("sign");
				
				// sign was removed just above, so it is excluded from the data it signs. publicKey
				// must already have been loaded by HuaweiSdkPlugin.getHuaweiInfo.
				String signStr = HuaweiPayUtil.getSignData(payResp);
				boolean signVerified = Rsa.doCheck(signStr, paySign,HuaweiSdkPlugin.publicKey);
				if(signVerified){
					resultMsg = "支付成功！";
					resultCode= 1;            					
				}else{
					resultMsg = "验签失败，支付未成功！";
					Log.i(HuaweiSdkPlugin.TAG, "支付结果验签失败");
					resultCode= 2;            
				}
			}else{
				resultMsg = "支付失败，错误信息：" + payResp.get("errMsg");
				Log.i(HuaweiSdkPlugin.TAG, "支付失败 errMsg= " + payResp.get("errMsg"));
				resultCode= 2;            
			}				
		}else if("30002".equals(payResp.get("returnCode"))){//返回码为30002（支付结果查询超时）
			resultMsg = "支付结果查询超时！";
			resultCode= 3;            
		}
		TcyPlugin.getInstance().onChannelPayed(resultCode, resultMsg, null);		
	}

}
