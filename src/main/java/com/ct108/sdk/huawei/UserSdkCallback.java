/*
 * Translates Ct108UserSdk action results into TcyListenerWrapper callback codes, with one success
 * and one failure code per action. For actions 1, 3, 4, 5 and 6, success first pushes the user ID,
 * name and a token into TcyPlugin before notifying listeners. Actions 2 and 10 only forward the
 * code, and unknown actions are ignored. msg is passed through unchanged in every case.
 */
package com.ct108.sdk.huawei;

import com.ct108.plugin.TcyListenerWrapper;
import com.ct108.plugin.TcyPlugin;
import com.ct108.sdk.usercenter.ActionCallback;
import com.ct108.sdk.usercenter.Ct108UserSdk;
import com.ct108.sdk.usercenter.UserData;

public class UserSdkCallback implements ActionCallback{

	@Override
	public void onCompleted(int action, int code, String msg) {
		switch(action){
		case 1:{
			if(code == 0){
				String token = UserData.getInstance().getToken();
				// For user type 64 the third-party token replaces the regular token; actions 4 to
				// 6 always send the regular token.
				if(UserData.getInstance().getUserType() == 64){
					token = UserData.getInstance().getThirdUserToken();
				}
				// Integer.parseInt throws NumberFormatException if GetUserId is not a decimal int;
				// in that case no listener callback is sent.
				TcyPlugin.getInstance().setUserInfo(Integer.parseInt(Ct108UserSdk.GetUserId()), Ct108UserSdk.GetUserName(), token);
				TcyListenerWrapper.getInstance().onCallback(1, msg, null);
			}else{
				TcyListenerWrapper.getInstance().onCallback(2, msg, null);
			}
			break;
		}
		case 2:{
			if(code == 0){
				TcyListenerWrapper.getInstance().onCallback(20, msg, null);
			}else{
				TcyListenerWrapper.getInstance().onCallback(21, msg, null);
			}
			break;
		}
		case 3:{
			if(code == 0){
				String token = UserData.getInstance().getToken();
				if(UserData.getInstance().getUserType() == 64){
					token = UserData.getInstance().getThirdUserToken();
				}
				TcyPlugin.getInstance().setUserInfo(Integer.parseInt(Ct108UserSdk.GetUserId()), Ct108UserSdk.GetUserName(), token);
				TcyListenerWrapper.getInstance().onCallback(18, msg, null);
			}else{
				TcyListenerWrapper.getInstance().onCallback(19, msg, null);
			}
			break;
		}
		// Actions 4, 5 and 6 share success code 22 and failure code 23, so listeners cannot tell
		// them apart by code alone.
		case 4:{
			if(code == 0){
				TcyPlugin.getInstance().setUserInfo(Integer.parseInt(Ct108UserSdk.GetUserId()), Ct108UserSdk.GetUserName(), UserData.getInstance().getToken());
				TcyListenerWrapper.getInstance().onCallback(22, msg, null);
			}else{
				TcyListenerWrapper.getInstance().onCallback(23, msg, null);
			}
			break;
		}
		case 5:{
			if(code == 0){
				TcyPlugin.getInstance().setUserInfo(Integer.parseInt(Ct108UserSdk.GetUserId()), Ct108UserSdk.GetUserName(), UserData.getInstance().getToken());
				TcyListenerWrapper.getInstance().onCallback(22, msg, null);
			}else{
				TcyListenerWrapper.getInstance().onCallback(23, msg, null);
			}
			break;
		}
		case 6:{
			if(code == 0){
				TcyPlugin.getInstance().setUserInfo(Integer.parseInt(Ct108UserSdk.GetUserId()), Ct108UserSdk.GetUserName(), UserData.getInstance().getToken());
				TcyListenerWrapper.getInstance().onCallback(22, msg, null);
			}else{
				TcyListenerWrapper.getInstance().onCallback(23, msg, null);
			}
			break;
		}
		case 10:{
			if(code == 0){
				TcyListenerWrapper.getInstance().onCallback(24, msg, null);
			}else{
				TcyListenerWrapper.getInstance().onCallback(25, msg, null);
			}
			break;
		}
		}
	}

}
